/*
 * Builds the main Swing window of a processor simulator and drives one P3 instance from it. The
 * constructor applies command-line options that load ROMs and programs. initUI then lays out a
 * counter strip, a register/data/stack panel, a code list and a button column, plus a menu bar
 * whose items call the same handlers as the buttons. Instructions run off the event thread in
 * SwingWorker subclasses, and the shared p3.running flag ends a run. Handlers that step or reset
 * the processor first call paraExecucao, which stops a run and waits for the last worker; after a
 * change, updateDisplay copies the processor state back into the views.
 */
package pt.landenia.tecnico.iac;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.border.EmptyBorder;

/**
 * Main frame holding the simulated processor, its text and I/O board windows and every view of
 * their state; handlers run on the Swing event thread while execution runs in the two worker
 * classes below.
 */
public class LayoutMain extends JFrame {
	private static final long serialVersionUID = 928926531604167293L;
	
	/**
	 * Runs exactly one instruction off the event thread; an exception from Instruction is kept by
	 * the SwingWorker rather than printed here, and comes out only when paraExecucao calls get on
	 * this worker.
	 */
	public class P3Instrucao extends SwingWorker<Integer, String> {
		@Override
		protected Integer doInBackground() throws Exception {

			p3.Instruction();

			// The returned value is never read; get is used only to wait for the worker to end.
			return 1;
		}

		@Override
		protected void done() {
				// done runs on the event thread, so the views are refreshed there once the
				// instruction has finished.
				updateDisplay();
		}
	}
	
	/**
	 * Runs instructions until p3.running turns false, either from the Pára button, from a
	 * breakpoint below or from anywhere else that clears the flag.
	 */
	public class P3run extends SwingWorker<Integer, String> {

		@Override
		protected Integer doInBackground() throws Exception {
			// The first instruction runs without the breakpoint check, so pressing Continua while
			// stopped on a breakpoint steps past it instead of stopping again at once.
			try {
				p3.Instruction();
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// running is read after each pass, so clearing it from the event thread ends the run
			// once the current instruction finishes.
			do {
				try {
					// The breakpoint check comes before each instruction, so a run stops with the PC
					// on the breakpoint and that instruction not yet executed.
					if (p3.mem.breakpoints.containsKey(p3.regs.reg[Constants.PC]))
						p3.running = false;
					else
						p3.Instruction();

				} catch (Exception e) {
					// A failing instruction is printed and the loop goes on for as long as running
					// stays true.
					e.printStackTrace();
				}
			} while (p3.running);

			return 1;
		}

		@Override
		protected void done() {
			// A run started after this one has ended keeps its Pára.
			if (!p3.running)
				buttonCont.setText("Continua");
			panelC2.repaint();

			// Refreshes the views on the event thread once the run has ended.
			updateDisplay();
		}

	}	
	
	/**
	 * I/O board state; Texto and P3 both receive this same instance, and the constructor links it
	 * back to the processor with SetP3.
	 */
	IO io = new IO();
	Texto texto = new Texto(io);
	
	/**
	 * The single processor whose registers, memory and ROMs every view reads and every handler
	 * writes.
	 */
	P3 p3 = new P3(texto, io);
	
	/**
	 * These fields hold the current display components; DrawPanelB and initUI create them and
	 * updateDisplay refills them.
	 */
	JTextArea panelRegisters;
	JTextArea panelRegistersControlo;
	JTextArea panelData;
	JTextArea panelStack;
	JTextArea panelClock;

	JScrollPane scrollPaneCode;

	JButton button;
	JButton buttonRun;
	/**
	 * Rebuilt by DrawPanelC2; its label reads Continua when stopped and Pára while a run goes on,
	 * set by corre, continuaPara and P3run.done.
	 */
	JButton buttonCont;

	/**
	 * Button column, cleared and refilled by DrawPanelC2.
	 */
	JPanel panelC2;

	/**
	 * Point to the breakpoint window last opened by breakpointsManager; each call replaces all
	 * three.
	 */
	JFrame frameBr;
	DefaultListModel listModelBr;
	JList listBr;

	/**
	 * Program lines filled by p3.mem.getCode; the selected index marks the PC line, and the
	 * Adiciona breakpoint button reads the user's selection from it.
	 */
	JList listCode;

	/**
	 * Start folder for every file chooser; updated on each approved choice so the next chooser
	 * opens where the last one ended.
	 */
	File workingDirectory = new File(System.getProperty("user.dir"));

	JPanel panelB;

	/**
	 * When true the window is widened, a control register area is added to panelB and a Clock
	 * button to panelC2.
	 */
	boolean showControlo = false;

	// modificador das teclas de atalho: CTRL, ou META em Mac
	static int maskKey;

	/**
	 * Correr! Em nova thread.
	 */

	void run() {
		// Stops any earlier run and waits for its worker before the new one starts.
		paraExecucao();
		// Set here, before the worker starts, so a Pára pressed in between is not undone.
		p3.running = true;
		P3run p3run = new P3run();
		worker = p3run;
		// execute returns at once; the loop runs on a worker thread and this handler ends.
		p3run.execute();
	}

	/**
	 * The last worker started, by run or instrucao.
	 */
	SwingWorker<Integer, String> worker;

	/**
	 * Stops a run and waits for the last worker to end its instruction, so that only the caller
	 * changes the processor. After a second, a microprogram that never ends its instruction is left
	 * to the caller's reset.
	 */
	private final void paraExecucao() {
		// Clearing the flag first makes a P3run loop leave after its current instruction, so the
		// wait below can end.
		p3.running = false;
		try {
			// A null worker means none was started yet. get returns at once for a finished worker;
			// a timeout, an interrupt or an exception thrown inside the worker is caught and
			// printed.
			if (worker != null)
				worker.get(1, TimeUnit.SECONDS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the static arguments field, so main must set it before the frame is built.
	 */
	public LayoutMain() {	
		
		// processar argumentos da linha de comandos
		for (int i = 0; i < arguments.length; ++i) {
			// Each of -C, -A, -B and -P consumes the next argument as a file name, so "-A rom.txt
			// prog.as" loads rom.txt into ROM A and then prog.as as a program. The options are
			// compared with matches, and these patterns contain no regex metacharacters, so only
			// the exact strings match.
			if (arguments[i].matches("-C")) {
				i++;
				p3.romC.loadRomC(arguments[i]);
			} else if (arguments[i].matches("-A")) {
				i++;
				p3.romA.loadRomA(arguments[i]);
			} else if (arguments[i].matches("-B")) {
				i++;
				p3.romB.loadRomB(arguments[i]);
			} else if (arguments[i].matches("-H") || arguments[i].matches("--help")) {
				final String version = "Versão " + Version.get() + "\n\n";
				JFrame frame = new JFrame("Help Window");
				JOptionPane.showMessageDialog(frame, version
						+ "Simulador do processador CISC descrito no Capítulo 12 do livro\n"
						+ "'Arquitectura de Computadores: dos Sistemas Digitais aos Microprocessadores'\n"
						+ "por A. Autor, B. Autor e C. Autor.\n" + "IST Press, 2007, 2009, 2014\n" + "\n"
						+ " -A ficheiro     - carrega ficheiro na ROM A de mapeamento\n"
						+ " -B ficheiro     - carrega ficheiro na ROM B de mapeamento\n"
						+ " -C ficheiro     - carrega ficheiro na ROM de controlo\n"
						+ " [-P] ficheiro - carrega ficheiro como programa\n"
						+ " -H|--help       - apresenta esta janela de informação\n" + "\n"
						+ "Versão Java desenvolvida por:\n" + " Rui Exemplo, Lab Exemplo (rui@lab.example)\n"
						+ " Ana Exemplo, Lab Exemplo (ana@lab.example)", "Acerca", JOptionPane.PLAIN_MESSAGE);
				System.exit(0);
			} else if (arguments[i].matches("-P")) {
				i++;
				p3.mem.loadProgram(arguments[i]);
			} else
				p3.mem.loadProgram(arguments[i]);
		}
		
		// Links the I/O board to the processor after all loads, then builds the UI from the loaded
		// state.
		io.SetP3(p3);
		initUI();
	}

	/**
	 * Builds the six menus; the Instrução, Corre, Reinícia, Continua and Refresca items call the
	 * same handlers as the buttons in DrawPanelC2, so both paths behave alike.
	 */
	JMenuBar setMenuBar() {

		JMenuBar menubar = new JMenuBar();

		// One icon, loaded from a file name relative to the working directory, is shared by all
		// the items below.
		ImageIcon icon = new ImageIcon("exit.png");

		JMenu menuFicheiro = new JMenu("Ficheiro");
		menuFicheiro.setMnemonic(KeyEvent.VK_F);
		menubar.add(menuFicheiro);

		JMenu menuDefinicoes = new JMenu("Definições");
		menuDefinicoes.setMnemonic(KeyEvent.VK_D);
		menubar.add(menuDefinicoes);

		JMenu menuComandos = new JMenu("Comandos");
		menuComandos.setMnemonic(KeyEvent.VK_C);
		menubar.add(menuComandos);

		JMenu menuDepuracao = new JMenu("Depuração");
		menuDepuracao.setMnemonic(KeyEvent.VK_U);
		menubar.add(menuDepuracao);

		JMenu menuVer = new JMenu("Ver");
		menuVer.setMnemonic(KeyEvent.VK_V);
		menubar.add(menuVer);

		// Glue pushes the Acerca menu to the right end of the bar.
		menubar.add(Box.createHorizontalGlue());

		JMenu menuAjuda = new JMenu("Acerca");
		menuAjuda.setMnemonic(KeyEvent.VK_A);
		menubar.add(menuAjuda);

		JMenuItem eMenuItem = new JMenuItem("Carrega Programa", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_C);
		// maskKey, set in main, is Ctrl on the systems main takes for Windows or Unix-like and
		// Meta on Mac.
		eMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, maskKey));
		eMenuItem.setToolTipText("Carrega Programa");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// A new chooser for each use, opened in workingDirectory; cancelling leaves
				// everything unchanged.
				final JFileChooser fc = new JFileChooser();
				fc.setCurrentDirectory(workingDirectory);     
				int returnVal = fc.showOpenDialog(LayoutMain.this);
		        if (returnVal == JFileChooser.APPROVE_OPTION) {
		        	workingDirectory = fc.getCurrentDirectory();
		            File file = fc.getSelectedFile();
		        
					p3.mem.loadProgram(file.getAbsolutePath());
					// The load is followed by a reset so registers and PC start over with the new
					// program, then the views are refreshed.
					resetP3();
					updateDisplay();
		        }
			}
		});
		menuFicheiro.add(eMenuItem);

		eMenuItem = new JMenuItem("Escreve Memória", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_E);
		eMenuItem.setToolTipText("Escreve Memória");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				final JFileChooser fc = new JFileChooser();
				fc.setCurrentDirectory(workingDirectory);     
				int returnVal = fc.showOpenDialog(LayoutMain.this);
		        if (returnVal == JFileChooser.APPROVE_OPTION) {
		        	workingDirectory = fc.getCurrentDirectory();
		            File file = fc.getSelectedFile();
					// Uses the same chooser pattern as the loaders, but this item writes memory
					// out to the chosen file through dumpMemory, then applies the same reset.
					p3.mem.dumpMemory(file.getAbsolutePath());
					resetP3();
					updateDisplay();
		        }
			}
		});
		menuFicheiro.add(eMenuItem);
		
		eMenuItem = new JMenuItem("Carrega Memória", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_M);
		eMenuItem.setToolTipText("Carrega Memória");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				final JFileChooser fc = new JFileChooser();
				fc.setCurrentDirectory(workingDirectory);     
				int returnVal = fc.showOpenDialog(LayoutMain.this);
		        if (returnVal == JFileChooser.APPROVE_OPTION) {
		        	workingDirectory = fc.getCurrentDirectory();
		            File file = fc.getSelectedFile();
					// Loads a memory image through loadMemory, unlike the program loader above,
					// which uses loadProgram.
					p3.mem.loadMemory(file.getAbsolutePath());
					resetP3();
					updateDisplay();
		        }
			}
		});
		menuFicheiro.add(eMenuItem);

		eMenuItem = new JMenuItem("Carrega ROM de Controlo", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_C);
		eMenuItem.setToolTipText("Carrega ROM de Controlo");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				final JFileChooser fc = new JFileChooser();
				fc.setCurrentDirectory(workingDirectory);     
				int returnVal = fc.showOpenDialog(LayoutMain.this);
		        if (returnVal == JFileChooser.APPROVE_OPTION) {
		        	workingDirectory = fc.getCurrentDirectory();
		            File file = fc.getSelectedFile();

					// ROM loads here call the same loaders as the -C, -A and -B command-line
					// options.
					p3.romC.loadRomC(file.getAbsolutePath());
					resetP3();
					updateDisplay();
		        }
		
			}
		});
		menuFicheiro.add(eMenuItem);

		eMenuItem = new JMenuItem("Carrega ROM A", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_A);
		eMenuItem.setToolTipText("Carrega ROM A");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				final JFileChooser fc = new JFileChooser();
				fc.setCurrentDirectory(workingDirectory);     
				int returnVal = fc.showOpenDialog(LayoutMain.this);
		        if (returnVal == JFileChooser.APPROVE_OPTION) {
		        	workingDirectory = fc.getCurrentDirectory();
		            File file = fc.getSelectedFile();
					p3.romA.loadRomA(file.getAbsolutePath());
					resetP3();
					updateDisplay();
		        }
		
			}
		});
		menuFicheiro.add(eMenuItem);

		eMenuItem = new JMenuItem("Carrega ROM B", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_B);
		eMenuItem.setToolTipText("Carrega ROM B");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				final JFileChooser fc = new JFileChooser();
				fc.setCurrentDirectory(workingDirectory);     
				int returnVal = fc.showOpenDialog(LayoutMain.this);
		        if (returnVal == JFileChooser.APPROVE_OPTION) {
		        	workingDirectory = fc.getCurrentDirectory();
		            File file = fc.getSelectedFile();
					p3.romB.loadRomB(file.getAbsolutePath());
					resetP3();
					updateDisplay();
		        }
			}
		});
		menuFicheiro.add(eMenuItem);

		eMenuItem = new JMenuItem("Sai", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_S);
		eMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, maskKey));
		eMenuItem.setToolTipText("Sai do Programa");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Ends the process at once without stopping a running worker first.
				System.exit(0);
			}
		});

		menuFicheiro.add(eMenuItem);

		eMenuItem = new JMenuItem("Define IVAD", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_I);
		eMenuItem.setToolTipText("Define IVAD");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				defineIVAD();
			}
		});
		menuDefinicoes.add(eMenuItem);

		eMenuItem = new JMenuItem("Zona de Memória", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_M);
		eMenuItem.setToolTipText("Zona de Memória");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				memoryArea();
			}
		});
		menuDefinicoes.add(eMenuItem);

		eMenuItem = new JMenuItem("Zona de Programa", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_P);
		eMenuItem.setToolTipText("Zona de Programa");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				codeArea();
			}
		});
		menuDefinicoes.add(eMenuItem);

		eMenuItem = new JMenuItem("Instrução", icon);
		eMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, maskKey));
		eMenuItem.setToolTipText("Instrução");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				instrucao();
			}
		});
		menuComandos.add(eMenuItem);

		eMenuItem = new JMenuItem("Instruções...", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_I);
		eMenuItem.setToolTipText("Instruções");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				instrucoes();
			}
		});
		menuComandos.add(eMenuItem);

		eMenuItem = new JMenuItem("Corre", icon);
		eMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, maskKey));
		eMenuItem.setToolTipText("Corre");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				corre();
			}
		});
		menuComandos.add(eMenuItem);

		eMenuItem = new JMenuItem("Reinicia", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_R);
		eMenuItem.setToolTipText("Reinicia");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Reset only; resetP3 stops a run and refreshes the views itself.
				resetP3();
			}
		});
		menuComandos.add(eMenuItem);

		eMenuItem = new JMenuItem("Continua", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_C);
		eMenuItem.setToolTipText("Continua");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Toggles between stopping and resuming, as the Continua/Pára button does.
				continuaPara();
			}
		});
		menuComandos.add(eMenuItem);
		
		eMenuItem = new JMenuItem("Refresca", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_F);
		eMenuItem.setToolTipText("Refresca");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				updateDisplay();
			}
		});
		menuComandos.add(eMenuItem);

		eMenuItem = new JMenuItem("Pontos de Paragem", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_P);
		eMenuItem.setToolTipText("Pontos de Paragem");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				breakpointsManager();
			}
		});
		menuDepuracao.add(eMenuItem);

		eMenuItem = new JMenuItem("Escreve Registo", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_R);
		eMenuItem.setToolTipText("Escreve Registo");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				writeRegister();
			}
		});
		menuDepuracao.add(eMenuItem);

		eMenuItem = new JMenuItem("Escreve Memória", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_M);
		eMenuItem.setToolTipText("Escreve Memória");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				writeMemPosition();
			}
		});
		menuDepuracao.add(eMenuItem);

		eMenuItem = new JMenuItem("Limpa Memória", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_L);
		eMenuItem.setToolTipText("Limpa Memória");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Fills memory with zeros, then resets the processor and refreshes the views.
				p3.mem.fillMemory(0);
				resetP3();
				updateDisplay();
			}
		});
		menuDepuracao.add(eMenuItem);

		eMenuItem = new JMenuItem("Ver Controlo", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_C);
		eMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, maskKey));
		eMenuItem.setToolTipText("Ver Controlo");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Toggles the control view, 950 wide with it and 800 without; both panels are
				// rebuilt because their contents depend on showControlo.
				if (showControlo) {
					setSize(new Dimension(800, 700));
					showControlo = false;
				} else {
					setSize(new Dimension(950, 700));
					showControlo = true;
				}
				DrawPanelB();
				DrawPanelC2();
			}
		});
		menuVer.add(eMenuItem);
		
		eMenuItem = new JMenuItem("Ver ROMs", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_R);
		eMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, maskKey));
		eMenuItem.setToolTipText("Ver ROMs");
		eMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Each use opens a separate, untracked window, so several may be open at once.
				JFrame frame = new JFrame("");
				frame.setSize(200, 550);
				frame.setLocationRelativeTo(null);
				frame.setVisible(true);
				JPanel panel = new JPanel();
				panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
				frame.add(panel);

				JTextArea panelA = new JTextArea("ROMA");
				setTextArea(panelA);
				JScrollPane scrollPane1 = new JScrollPane(panelA);
				scrollPane1.setAutoscrolls(false);
				scrollPane1.setPreferredSize(new Dimension(200, 150));
				scrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				panel.add(scrollPane1);
				// Contents are read once when the window opens and are not refreshed later.
				panelA.setText(p3.romA.getRomA());
				// Moving the selection to the start brings the caret back near the top, so the
				// view opens at the first lines rather than wherever setText left the caret.
				panelA.select(0, 1);
				panelA.requestFocus();

				JTextArea panelB = new JTextArea("ROMB");
				setTextArea(panelB);
				JScrollPane scrollPane2 = new JScrollPane(panelB);
				scrollPane2.setAutoscrolls(false);
				scrollPane2.setPreferredSize(new Dimension(200, 150));
				scrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				panel.add(scrollPane2);
				panelB.setText(p3.romB.getRomB());
				panelB.select(0, 1);
				panelB.requestFocus();
				
				JTextArea panelControl = new JTextArea("ROM Controlo");
				setTextArea(panelControl);
				JScrollPane scrollPane3 = new JScrollPane(panelControl);
				scrollPane3.setAutoscrolls(false);
				scrollPane3.setPreferredSize(new Dimension(200, 200));
				scrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				panel.add(scrollPane3);
				panelControl.setText(p3.romC.getRomC());
				panelControl.select(0, 1);
				panelControl.requestFocus();
				// The frame is already showing, so its new components are laid out here.
				frame.validate();
			}

		});
		menuVer.add(eMenuItem);

		eMenuItem = new JMenuItem("Janela Texto", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_T);
		eMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, maskKey));
		eMenuItem.setToolTipText("Janela Texto");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The text window and the I/O board have their own frames; these items only show
				// them.
				texto.ShowWindow();
			}
		});
		menuVer.add(eMenuItem);

		eMenuItem = new JMenuItem("Janela Placa", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_P);
		eMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, maskKey));
		eMenuItem.setToolTipText("Janela Placa");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				io.ShowWindow();
			}
		});
		menuVer.add(eMenuItem);

		eMenuItem = new JMenuItem("Acerca", icon);
		eMenuItem.setMnemonic(KeyEvent.VK_A);
		eMenuItem.setToolTipText("Acerca");
		eMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				final String version = "Versão " + Version.get() + "\n\n";
				JFrame frame = new JFrame("Help Window");
				JOptionPane.showMessageDialog(frame, version
								+ "Simulador do processador CISC descrito no Capítulo 12 do livro\n"
								+ "'Arquitectura de Computadores: dos Sistemas Digitais aos Microprocessadores'\n"
								+ "por A. Autor, B. Autor e C. Autor.\n" + "IST Press, 2007, 2009, 2014\n"
								+ "\n" + " -A ficheiro     - carrega ficheiro na ROM A de mapeamento\n"
								+ " -B ficheiro     - carrega ficheiro na ROM B de mapeamento\n"
								+ " -C ficheiro     - carrega ficheiro na ROM de controlo\n"
								+ " [-P] ficheiro - carrega ficheiro como programa\n"
								+ " -H|--help       - apresenta esta janela de informação\n" + "\n"
								+ "Versão Java desenvolvida por:\n" + " Rui Exemplo, Lab Exemplo (rui@lab.example)\n"
								+ " Ana Exemplo, Lab Exemplo (ana@lab.example)", "Acerca", JOptionPane.PLAIN_MESSAGE);
			}
		});
		menuAjuda.add(eMenuItem);

		return menubar;
	}

	/**
	 * Rebuilds panelB from scratch and replaces the panelRegisters, panelData and panelStack
	 * fields, plus panelRegistersControlo when shown, so updateDisplay cannot run before initUI's
	 * first call here.
	 */
	void DrawPanelB() {
		panelB.removeAll();

		JPanel panelB1 = new JPanel();
		panelB1.setLayout(new GridLayout());
		panelB1.setPreferredSize(new Dimension(110, 400));
		panelB1.setBorder(new EmptyBorder(5, 5, 5, 5));
		// Components are added left to right: registers, then the control registers when shown,
		// then the data and stack column.
		panelB.add(panelB1);
		
		
		if (showControlo){
			JPanel panelB12 = new JPanel();
			panelB12.setLayout(new GridLayout());
			panelB12.setPreferredSize(new Dimension(110, 400));
			panelB12.setBorder(new EmptyBorder(5, 5, 5, 5));
			panelB.add(panelB12);
			// Recreated on each rebuild; when showControlo is false the field keeps its last area,
			// which updateDisplay then leaves alone.
			panelRegistersControlo = new JTextArea("Registos");
			setTextArea(panelRegistersControlo);
			panelRegistersControlo.setPreferredSize(new Dimension(100, 250));
			panelRegistersControlo.setText(p3.regs.getTextControlo(p3.romC));
			panelB12.add(panelRegistersControlo);
		}
		

		JPanel panelB2 = new JPanel();
		panelB2.setLayout(new BoxLayout(panelB2, BoxLayout.Y_AXIS));
		panelB2.setPreferredSize(new Dimension(610, 400));
		panelB2.setBorder(new EmptyBorder(5, 5, 5, 5));
		panelB.add(panelB2);

		panelRegisters = new JTextArea("Registos");
		setTextArea(panelRegisters);
		panelRegisters.setPreferredSize(new Dimension(100, 250));
		panelRegisters.setText(p3.regs.getText(p3.romC));
		// Registers go into panelB1, which was added first, so they stay leftmost even though this
		// area is created after panelB2.
		panelB1.add(panelRegisters);

		panelData = new JTextArea("Dados");
		setTextArea(panelData);
		JScrollPane scrollPane = new JScrollPane(panelData);
		scrollPane.setAutoscrolls(false);
		scrollPane.setPreferredSize(new Dimension(600, 230));
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		panelB2.add(scrollPane);
		panelData.setText(p3.mem.getData());
		// Same caret reset as in the ROM window, so the data view opens at its first line.
		panelData.select(0, 1);
		panelData.requestFocus();

		panelStack = new JTextArea("Pilha");
		setTextArea(panelStack);
		JScrollPane scrollPane2 = new JScrollPane(panelStack);
		scrollPane2.setPreferredSize(new Dimension(600, 100));
		scrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		panelB2.add(scrollPane2);
		panelStack.setText(p3.mem.getStack());

		panelB.repaint();
	}

	/**
	 * Rebuilds the button column; the order of the add calls sets the order on screen: Clock
	 * (control view only), Instrução, Corre, Reinícia, Continua, Refresca.
	 */
	void DrawPanelC2() {
		panelC2.removeAll();

		if (showControlo) {
			// Steps a single clock cycle and exists only in the control view.
			button = new JButton("Clock");
			button.setPreferredSize(new Dimension(200, 30));
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					clock();
				}
			});
			panelC2.add(button);
		}

		button = new JButton("Instrução");
		button.setPreferredSize(new Dimension(200, 30));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				instrucao();
			}
		});
		panelC2.add(button);

		// buttonCont is created here but added after Reinícia; a rebuild gives it the Continua
		// label.
		buttonCont = new JButton("Continua");
		buttonCont.setPreferredSize(new Dimension(200, 30));

		buttonRun = new JButton("Corre");
		buttonRun.setPreferredSize(new Dimension(200, 30));
		buttonRun.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				corre();
			}
		});
		panelC2.add(buttonRun);

		button = new JButton("Reinícia");
		button.setPreferredSize(new Dimension(200, 30));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				resetP3();
			}
		});
		panelC2.add(button);

		buttonCont.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				continuaPara();
			}
		});
		panelC2.add(buttonCont);
		
		button = new JButton("Refresca");
		button.setPreferredSize(new Dimension(200, 30));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				updateDisplay();
			}
		});
		panelC2.add(button);

		panelC2.repaint();
	}

	/**
	 * Shared setup for the read-only display areas: monospaced 14-point font, no editing, and the
	 * keystrokes from defineKeys blocked.
	 */
	private final void setTextArea(JTextArea area) {
		area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
		area.setEditable(false);
		// Binding to "none" names no action, so these keystrokes do nothing in the area.
		disableKeys(area.getInputMap());
	}

	/**
	 * Called once from the constructor after all loads; every view reads p3 state as it is built.
	 */
	private final void initUI() {

		// Default interrupt entries: entry i gets address value i, enabled, and key 0, which
		// defineIVAD shows as an empty field.
		for (int i = 0; i < 15; i++) {
			p3.io.IVADaddr[i] = i;
			p3.io.IVADenabled[i] = true;
			p3.io.IVADKey[i] = 0;
		}

		// Three panels stacked top to bottom: the instruction and clock counters, the
		// register/data/stack panel, and the code list with the button column.
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

		JPanel panelA = new JPanel();
		panelA.setLayout(new GridLayout());
		panelA.setPreferredSize(new Dimension(710, 15));
		panelA.setBorder(new EmptyBorder(5, 5, 5, 5));

		panelB = new JPanel();
		panelB.setLayout(new BoxLayout(panelB, BoxLayout.X_AXIS));
		panelB.setPreferredSize(new Dimension(710, 250));
		panelB.setBackground(new Color(107, 106, 104));

		JPanel panelC = new JPanel();
		panelC.setLayout(new BoxLayout(panelC, BoxLayout.X_AXIS));
		panelC.setPreferredSize(new Dimension(710, 200));
		panelC.setBorder(new EmptyBorder(0, 0, 0, 0));

		add(panelA);
		add(panelB);
		add(panelC);

		panelClock = new JTextArea("Relógio");
		setTextArea(panelClock);
		panelA.add(panelClock);
		panelClock.setText("Instruções: " + p3.instructions + "\nRelógio: " + p3.clock);
		panelClock.setPreferredSize(new Dimension(700, 15));
		panelClock.setBorder(new EmptyBorder(0, 0, 0, 0));

		DrawPanelB();

		JPanel panelC1 = new JPanel();
		panelC1.setLayout(new GridLayout());
		panelC1.setPreferredSize(new Dimension(500, 300));

		listCode = new JList();
		listCode.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listCode.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
		// Fills the list from memory and sets p3.mem.pcLineIndex, which updateDisplay reads right
		// after each such call to select the PC line.
		p3.mem.getCode(listCode, p3.regs.reg[Constants.PC]);

		scrollPaneCode = new JScrollPane(listCode);
		scrollPaneCode.setPreferredSize(new Dimension(400, 100));
		scrollPaneCode.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		panelC1.add(scrollPaneCode);

		panelC2 = new JPanel();
		panelC2.setLayout(new FlowLayout());
		panelC2.setPreferredSize(new Dimension(150, 250));

		panelC.add(panelC1);
		panelC.add(panelC2);

		DrawPanelC2();

		setJMenuBar(setMenuBar());

		// Microprogram is initialised only after the whole UI exists.
		p3.romC.InitMicro();

		// pack computes preferred sizes, then setSize replaces them with the fixed 800 by 700
		// window that Ver Controlo switches back to.
		pack();

		setTitle("Simulador do P3");
		setSize(new Dimension(800, 700));
		// Closing the main window ends the process, and with it the text and board windows.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setLocationRelativeTo(null);
	}

	/**
	 * Binds each keystroke from defineKeys to "none" in every map given; setTextArea passes one.
	 */
	private void disableKeys(InputMap... inputMaps) {
		for (Key key : defineKeys()) {
			KeyStroke keyStroke = KeyStroke.getKeyStroke(key.getKeyCode(), key.getModifier());
			for (InputMap inputMap : inputMaps)
				inputMap.put(keyStroke, "none");
		}
	}

	/**
	 * Delete plus the platform modifier with A, C, V, X and Z; where main leaves maskKey at 0, the
	 * plain letters are blocked instead.
	 */
	private List<Key> defineKeys() {
		List<Key> list = new ArrayList<Key>();
		list.add(new Key(KeyEvent.VK_DELETE, 0));
		list.add(new Key(KeyEvent.VK_A, maskKey));
		list.add(new Key(KeyEvent.VK_C, maskKey));
		list.add(new Key(KeyEvent.VK_V, maskKey));
		list.add(new Key(KeyEvent.VK_X, maskKey));
		list.add(new Key(KeyEvent.VK_Z, maskKey));
		return list;
	}

	/**
	 * Pairs a key code with a modifier mask for KeyStroke.getKeyStroke.
	 */
	class Key {

		private int keyCode;
		private int modifier;

		Key(int keyCode, int modifier) {
			this.keyCode = keyCode;
			this.modifier = modifier;
		}

		int getKeyCode() {
			return keyCode;
		}

		int getModifier() {
			return modifier;
		}
	}

	/**
	 * Edits the 15 interrupt entries in a modal dialog and copies them into p3.io only once every
	 * address is valid; Cancel at any point leaves p3.io unchanged.
	 */
	private final void defineIVAD() {
		JFrame frame = new JFrame("Definições IVAD");
		// 16 rows of four cells: a header row and one row per entry.
		JPanel panel = new JPanel(new GridLayout(16, 4));
		JTextField addrT[] = new JTextField[15];
		int addr[] = new int[15];
		JCheckBox enabledB[] = new JCheckBox[15];
		JTextField keyIntT[] = new JTextField[15];
		char keysInterrupts[] = new char[15];
		boolean error;

		panel.add(new JLabel(""));
		panel.add(new JLabel("End."));
		panel.add(new JLabel("Activa"));
		panel.add(new JLabel("Tecla"));
		for (int i = 0; i < 15; i++) {
			panel.add(new JLabel("IVAD" + i));
			addrT[i] = new JTextField(String.valueOf(p3.io.IVADaddr[i]));
			panel.add(addrT[i]);
			enabledB[i] = new JCheckBox("", p3.io.IVADenabled[i]);
			panel.add(enabledB[i]);

			// Key 0 stands for no key and shows as an empty field.
			if (p3.io.IVADKey[i] != 0)
				keyIntT[i] = new JTextField(Character.toString(p3.io.IVADKey[i]));
			else
				keyIntT[i] = new JTextField("");
			panel.add(keyIntT[i]);
		}

		// The dialog reopens with the same panel, so typed text survives an error.
		do {
			int option = JOptionPane.showConfirmDialog(frame, panel, "Definição e habilitação dos botões de interrupção",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
			if (option != JOptionPane.OK_OPTION) // cancel
				return;
			error = false;
			for (int i = 0; i < 15; i++) {
				// Accepted forms follow convertToInt, e.g. "Ah" is 10; empty or unparsable text
				// gives -1 and fails the range check.
				addr[i] = convertToInt(addrT[i].getText());
				if ((addr[i] < 0) || (addr[i] >= Constants.TOTAL_IVAD)) {
					final JFrame eframe = new JFrame("Error Window");
					JOptionPane.showMessageDialog(eframe, "Índice de interrupção " + i + " inválido: " + addr[i], "Erro",
							JOptionPane.ERROR_MESSAGE);
					error = true;
					// Stops at the first bad entry; the remaining ones are checked again on the
					// next pass.
					break;
				} else {
					// Only the first character is kept, lowercased, so "Q" is stored as 'q'; empty
					// text stores 0.
					if (keyIntT[i].getText().length() > 0)
						keysInterrupts[i] = keyIntT[i].getText().toLowerCase().charAt(0);
					else
						keysInterrupts[i] = 0;
				}
			}
		} while (error);
		// Reached only after a pass with no error, so all 15 addresses and keys come from that
		// same pass.
		for (int i = 0; i < 15; i++) {
			p3.io.IVADaddr[i] = addr[i];
			p3.io.IVADenabled[i] = enabledB[i].isSelected();
			p3.io.IVADKey[i] = keysInterrupts[i];
		}
	}

	/**
	 * Sets the two visible memory windows, top (data) and bottom (stack), each as a start address
	 * and a line count.
	 */
	private final void memoryArea() {
		JFrame frame = new JFrame("Zona de Memória");
		int selected;
		JTextField startTop = new JTextField(String.valueOf(p3.mem.startData), 5);
		// The line count is derived from the inclusive bounds: startData 8000 and endData 8009
		// show as 10.
		JTextField linesTop = new JTextField(String.valueOf(p3.mem.endData - p3.mem.startData + 1), 3);
		JTextField startBottom = new JTextField(String.valueOf(p3.mem.startStack), 5);
		JTextField linesBottom = new JTextField(String.valueOf(p3.mem.endStack - p3.mem.startStack + 1), 3);
		int sTop, sBot;
		int lTop, lBot;

		JPanel panel = new JPanel(new GridLayout(4, 2));
		panel.add(new JLabel("Endereço de início topo:"));
		panel.add(startTop);
		panel.add(new JLabel("Número de linhas topo:"));
		panel.add(linesTop);
		panel.add(new JLabel("Endereço de início de baixo:"));
		panel.add(startBottom);
		panel.add(new JLabel("Número de linhas de baixo:"));
		panel.add(linesBottom);

		// Checks run in order; the first failure shows an error and reopens the dialog with the
		// typed values intact.
		while (true) {
			selected = JOptionPane.showConfirmDialog(frame, panel, "Definição da zona de memória visível",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
			if (selected != JOptionPane.OK_OPTION) {
				return;
			}
			sTop = convertToInt(startTop.getText());
			if (sTop < 0 || sTop >= Constants.MAIN_MEM_SIZE) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Endereço do topo ilegal: " + sTop, "Erro",
						JOptionPane.ERROR_MESSAGE);
				continue;
			}
			lTop = convertToInt(linesTop.getText());
			// Zero or negative counts are rejected; an empty field gives -1 and is caught here.
			if (lTop < 1) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Número de linhas do topo ilegal: " + lTop, "Erro",
						JOptionPane.ERROR_MESSAGE);
				continue;
			}
			sBot = convertToInt(startBottom.getText());
			if (sBot < 0 || sBot >= Constants.MAIN_MEM_SIZE) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Endereço de baixo ilegal: " + sBot, "Erro",
						JOptionPane.ERROR_MESSAGE);
				continue;
			}
			lBot = convertToInt(linesBottom.getText());
			if (lBot < 1) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Número de linhas de baixo ilegal: " + lBot, "Erro",
						JOptionPane.ERROR_MESSAGE);
				continue;
			}
			break;
		}

		p3.mem.startData = sTop;
		// Back to an inclusive end: start 8000 with 10 lines gives 8009. An end at or beyond
		// MAIN_MEM_SIZE is replaced by 65535.
		p3.mem.endData = sTop + lTop - 1;
		if (p3.mem.endData >= Constants.MAIN_MEM_SIZE)
			p3.mem.endData = 65535;

		p3.mem.startStack = sBot;
		p3.mem.endStack = sBot + lBot - 1;
		if (p3.mem.endStack >= Constants.MAIN_MEM_SIZE)
			p3.mem.endStack = 65535;

		updateDisplay();
	}

	/**
	 * Sets the inclusive address range shown in the code list; end may equal start, so a
	 * single-address range is allowed.
	 */
	private final void codeArea() {
		JFrame frame = new JFrame("Zona do Programa");
		int selected;
		JTextField startT = new JTextField(String.valueOf(p3.mem.startCode), 5);
		JTextField endT = new JTextField(String.valueOf(p3.mem.endCode), 5);
		int start, end;

		JPanel panel = new JPanel(new GridLayout(2, 2));
		panel.add(new JLabel("Endereço de início:"));
		panel.add(startT);
		panel.add(new JLabel("Endereço de fim:"));
		panel.add(endT);

		while (true) {
			selected = JOptionPane.showConfirmDialog(frame, panel, "Definição da zona de programa visível",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
			if (selected != JOptionPane.OK_OPTION) {
				return;
			}
			start = convertToInt(startT.getText());
			if (start < 0 || start >= Constants.MAIN_MEM_SIZE) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Endereço de início ilegal: " + start, "Erro",
						JOptionPane.ERROR_MESSAGE);
				continue;
			}
			end = convertToInt(endT.getText());
			// end below start or outside memory reopens the dialog.
			if (end < start || end >= Constants.MAIN_MEM_SIZE) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Endereço de fim ilegal: " + end, "Erro",
						JOptionPane.ERROR_MESSAGE);
				continue;
			}

			break;
		}

		p3.mem.startCode = start;
		p3.mem.endCode = end;

		updateDisplay();
	}

	/**
	 * Corre! Faz reset e corre em thread.
	 */

	void corre() {
		// The label is set before the reset so the button reads Pára for the whole run; resetP3
		// stops any earlier worker first.
		buttonCont.setText("Pára");
		panelC2.repaint();
		resetP3();
		updateDisplay();
		run();
	}

	/**
	 * Continua! Corre em thread ou para.
	 */

	void continuaPara() {
		// Clearing the flag only asks the P3run loop to stop; it finishes the current instruction,
		// and its done refreshes the views again.
		if (p3.running) {
			p3.running = false;
			buttonCont.setText("Continua");
		} else {
			buttonCont.setText("Pára");
			run();
		}
		panelC2.repaint();
		// Shows the state at the moment of the click; a run just started keeps changing it until
		// its own done refresh.
		updateDisplay();
	}

	/**
	 * Each call opens a new window and points frameBr, listModelBr and listBr at it.
	 */
	private final void breakpointsManager() {
		frameBr = new JFrame("Pontos de Paragem");

		JButton buttonAdd;
		JButton buttonClose;
		JButton buttonRemove;
		JButton buttonRemAll;

		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel.setPreferredSize(new Dimension(250, 230));

		listModelBr = new DefaultListModel();
		// The list starts from the breakpoints memory already holds.
		p3.mem.fillListBr(listModelBr);

		listBr = new JList(listModelBr);
		listBr.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
		listBr.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Preselects the first breakpoint; on an empty list no row is selected.
		listBr.setSelectedIndex(0);
		JScrollPane listScroller = new JScrollPane(listBr);
		listScroller.setPreferredSize(new Dimension(240, 150));
		panel.add(listScroller);

		buttonAdd = new JButton("Adiciona");
		buttonAdd.setPreferredSize(new Dimension(120, 30));
		buttonAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				String selLine;

				// Adds the line selected in the main code list, not one typed by the user; with no
				// selection nothing happens.
				int line = listCode.getSelectedIndex();
				if (line == -1)
					return;
				selLine = (String) listCode.getSelectedValue();
				// When addBreakpoint returns true, the list and code view are left as they are.
				if (p3.mem.addBreakpoint(line, selLine))
					return;

				listModelBr.addElement(selLine);
				frameBr.repaint();
				// The code list is rebuilt after the change and the PC line reselected, which
				// replaces the user's selection.
				p3.mem.getCode(listCode, p3.regs.reg[Constants.PC]);
				listCode.setSelectedIndex(p3.mem.pcLineIndex);
			}
		});
		panel.add(buttonAdd);

		buttonRemove = new JButton("Apaga");
		buttonRemove.setPreferredSize(new Dimension(120, 30));
		buttonRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Removal in memory is keyed by the list text, then the same row is dropped from
				// the model by its index.
				String addrLine = (String) listBr.getSelectedValue();
				if (addrLine == null)
					return;

				p3.mem.removeBreakpoint(addrLine);

				int selIndex = listBr.getSelectedIndex();
				listModelBr.removeElementAt(selIndex);

				frameBr.repaint();
				p3.mem.getCode(listCode, p3.regs.reg[Constants.PC]);
				listCode.setSelectedIndex(p3.mem.pcLineIndex);
			}
		});
		panel.add(buttonRemove);

		buttonRemAll = new JButton("Apaga Todos");
		buttonRemAll.setPreferredSize(new Dimension(120, 30));
		buttonRemAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Clears the breakpoints in memory and in the list; the code list is left as drawn
				// until the next refresh.
				p3.mem.removeAllBr();

				listModelBr.clear();
				frameBr.repaint();
			}
		});
		panel.add(buttonRemAll);

		buttonClose = new JButton("Fecha");
		buttonClose.setPreferredSize(new Dimension(120, 30));
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Closes only this window; the breakpoints stay set.
				frameBr.dispose();
			}
		});
		panel.add(buttonClose);
		frameBr.add(panel);

		frameBr.pack();
		frameBr.setVisible(true);
	}

	/**
	 * Writes one memory word after checking the address against MAIN_MEM_SIZE and the value
	 * against MAX_MEM_VALUE, both as exclusive upper bounds.
	 */
	private final void writeMemPosition() {
		JFrame frame = new JFrame("Escreve de Memória");
		int selected;
		JTextField addrT = new JTextField(6);
		JTextField valueT = new JTextField(6);
		int addr, value;

		JPanel panel = new JPanel(new GridLayout(2, 2));
		panel.add(new JLabel("Endereço:"));
		panel.add(addrT);
		panel.add(new JLabel("Valor:"));
		panel.add(valueT);

		while (true) {
			selected = JOptionPane.showConfirmDialog(frame, panel, "Escreve posição de memória",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);

			if (selected != JOptionPane.OK_OPTION)
				return;

			addr = convertToInt(addrT.getText());
			// Negative input cannot pass, so the -1 that convertToInt returns for bad text lands
			// in this error.
			if (addr < 0 || addr >= Constants.MAIN_MEM_SIZE) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Endereço ilegal: " + addr, "Erro", JOptionPane.ERROR_MESSAGE);
				continue;
			}

			value = convertToInt(valueT.getText());
			// Values accept the same suffix forms, e.g. "1010b" is 10 and "FFh" is 255.
			if (value < 0 || value >= Constants.MAX_MEM_VALUE) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Valor inválido: " + value, "Erro", JOptionPane.ERROR_MESSAGE);
				continue;
			}
			break;
		}

		// Written directly, without stopping a run or resetting the processor.
		p3.mem.Write(addr, value);

		updateDisplay();
	}

	private final void writeRegister() {
		// Array order sets the combo index mapping used after the dialog.
		final String registos[] = { "R1", "R2", "R3", "R4", "R5", "R6", "R7", "PC", "SP", "RE" };
		JFrame frame = new JFrame("Escreve de Registo");
		JComboBox regList = new JComboBox(registos);
		regList.setMaximumRowCount(registos.length);
		JTextField valueT = new JTextField(6);
		int value;
		int reg;
		int selected;

		JPanel panel = new JPanel(new GridLayout(2, 2));
		panel.add(new JLabel("Registo:"));
		panel.add(regList);
		panel.add(new JLabel("Valor:"));
		panel.add(valueT);

		while (true) {
			selected = JOptionPane.showConfirmDialog(frame, panel, "Escreve registo", JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE);
			if (selected != JOptionPane.OK_OPTION)
				return;

			value = convertToInt(valueT.getText());
			// The value is checked before the register is read from the combo, and the same bound
			// applies to all ten entries.
			if (value < 0 || value >= Constants.MAX_MEM_VALUE) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Valor inválido: " + value, "Erro", JOptionPane.ERROR_MESSAGE);
				continue;
			}
			break;
		}

		reg = regList.getSelectedIndex();
		// Indices 0 to 6 are R1 to R7 and map to reg[1] to reg[7]; choosing R3 (index 2) writes
		// reg[3].
		if (reg < 7)
			p3.regs.reg[reg + 1] = value;
		else {
			switch (reg) {
			case 7:
				p3.regs.reg[Constants.PC] = value;
				break;
			case 8:
				p3.regs.reg[Constants.SP] = value;
				break;
			// RE is a field of its own in regs, not an entry of the reg array.
			case 9:
				p3.regs.RE = value;
				break;
			}
		}

		updateDisplay();
	}

	/**
	 * Parses user text as decimal or with a one-letter base suffix, returning -1 for empty or
	 * unparsable text; callers treat any negative result as invalid.
	 */
	private final int convertToInt(String inStr) {
		int radix = 10;
		char lastChar;

		// campo vazio conta como valor inválido
		if (inStr.isEmpty())
			return -1;

		// Only the last character picks the base: "1010b" is binary 10, "FFh" is 255, "17o" is 15,
		// "12d" and "12" are 12. Hex digits therefore need the h suffix: "1D" is read as decimal
		// 1, and "AB" as binary "A", which fails.
		lastChar = inStr.charAt(inStr.length() - 1);
		switch (lastChar) {
		case 'B':
		case 'b':
			radix = 2;
			inStr = inStr.substring(0, inStr.length() - 1);
			break;
		case 'H':
		case 'h':
			radix = 16;
			inStr = inStr.substring(0, inStr.length() - 1);
			break;
		case 'O':
		case 'o':
			radix = 8;
			inStr = inStr.substring(0, inStr.length() - 1);
			break;
		case 'D':
		case 'd':
			inStr = inStr.substring(0, inStr.length() - 1);
			break;
		default:
			break;
		}

		try {
			// A leading minus still parses, e.g. "-5" gives -5, which the callers' range checks
			// reject.
			return Integer.parseInt(inStr, radix);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Stops a run, then calls p3.Clock on the event thread and refreshes the views.
	 */
	private final void clock() {
		paraExecucao();
		p3.Clock();
		updateDisplay();
	}

	/**
	 * Uma instrução numa thread.
	 */

	void instrucao() {
		// Waits for the earlier worker before starting the single-step worker, which becomes the
		// one the next paraExecucao waits for.
		paraExecucao();
		P3Instrucao p3instrucao = new P3Instrucao();
		worker = p3instrucao;
		p3instrucao.execute();
	}

	/**
	 * Runs n instructions synchronously on the event thread after stopping any run, so the window
	 * does not repaint until all n are done; n = 0 runs none.
	 */
	private final void instrucoes() {
		JFrame frame = new JFrame("Instruções");
		int selected;
		JTextField nInstT = new JTextField(6);
		int n;

		JPanel panel = new JPanel(new GridLayout(1, 2));
		panel.add(new JLabel("Número de instruções:"));
		panel.add(nInstT);

		while (true) {
			selected = JOptionPane.showConfirmDialog(frame, panel, "Executa n instruções", JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE);
			if (selected != JOptionPane.OK_OPTION)
				return;

			n = convertToInt(nInstT.getText());
			// Zero passes; empty or bad text gives -1 and is rejected here.
			if (n < 0) {
				final JFrame eframe = new JFrame("Error Window");
				JOptionPane.showMessageDialog(eframe, "Valor não pode ser negativo: " + n, "Erro",
						JOptionPane.ERROR_MESSAGE);
				continue;
			}

			break;
		}

		paraExecucao();
		// Breakpoints are not checked here, only in P3run.
		for (int i = 0; i < n; ++i)
			p3.Instruction();

		updateDisplay();
	}

	/**
	 * Copies the current processor state into every view; it touches Swing components, so it is
	 * called from the event thread, either in a handler or in a worker's done.
	 */
	private final void updateDisplay() {
		panelClock.setText("Instruções: " + p3.instructions + "\nRelógio: " + p3.clock);

		panelRegisters.setText(p3.regs.getText(p3.romC));
		// panelRegistersControlo has been created by DrawPanelB whenever this flag is true.
		if (showControlo)
			panelRegistersControlo.setText(p3.regs.getTextControlo(p3.romC));

		panelData.setText(p3.mem.getData());
		panelData.select(0, 1);
		panelData.requestFocus();

		panelStack.setText(p3.mem.getStack());

		// Rebuilding the code list updates pcLineIndex, which the next two lines use to select the
		// PC line and scroll to it.
		p3.mem.getCode(listCode, p3.regs.reg[Constants.PC]);
		listCode.setSelectedIndex(p3.mem.pcLineIndex);
		listCode.ensureIndexIsVisible(p3.mem.pcLineIndex);
	}

	/**
	 * Order matters: stopping first keeps a worker from changing the processor during the reset,
	 * and the views are refreshed before the text window and board are reset.
	 */
	private final void resetP3() {
		paraExecucao();
		p3.reset();
		updateDisplay();
		texto.reset();
		io.reset();
	}

	/**
	 * Set by main before the frame is built and read only by the constructor.
	 */
	static private String[] arguments;

	public static void main(String[] args) {
		// Picks the shortcut modifier from the OS name; a name that matches neither branch leaves
		// maskKey at 0, so shortcuts then need no modifier.
		String OS = System.getProperty("os.name").toLowerCase();
		if (OS.indexOf("win") >= 0 || OS.indexOf("nix") >= 0 || OS.indexOf("nux") >= 0 || OS.indexOf("aix") > 0) {
			maskKey = InputEvent.CTRL_MASK;
		} else if (OS.indexOf("mac") >= 0) {
			maskKey = InputEvent.META_MASK;
		}

		arguments = args;

		// The frame is built and shown on the event thread, as Swing requires.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				LayoutMain ex = new LayoutMain();
				ex.setVisible(true);

				// Checked after the main window is visible, so the outdated-version message
				// appears over it and does not stop the program.
				if (!Version.Correct()) {
					final JFrame eframe = new JFrame("Error Window");
					JTextPane f = new JTextPane();
					f.setText("Versão está desatualizada. Por favor instale nova versão disponível em\n"
							+ "http://p3.example/arq-comp/?Material_Didático___Processador_P3___Código_do_simulador");
					f.setEditable(false);
					f.setBackground(null);
					f.setBorder(null);
					JOptionPane.showMessageDialog(eframe, f, "Erro", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}
}
