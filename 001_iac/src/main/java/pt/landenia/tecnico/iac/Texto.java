package pt.landenia.tecnico.iac;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The text window ("Janela Texto"): characters written to FFFEh appear at the cursor, FFFCh moves
 * the cursor or clears the window, and the last key typed in it is read at FFFFh.
 */
public class Texto {

	static final int LINES = 24;
	static final int COLUMNS = 80;

	IO io;
	// Last key typed, 0 when none waits
	char lastKey;

	JFrame frame = new JFrame("Janela Texto");
	JTextArea area = new JTextArea(LINES, COLUMNS);
	char screen[][] = new char[LINES][COLUMNS];
	int line;
	int column;

	public Texto(IO board) {
		io = board;
		area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
		area.setEditable(false);
		area.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				KeyTyped(e.getKeyChar());
			}
		});
		frame.add(new JScrollPane(area));
		reset();
		frame.pack();
	}

	/**
	 * A key bound to an active board button raises that button's interrupt; any other key waits to
	 * be read.
	 */
	void KeyTyped(char key) {
		for (int i = 0; i < 15; i++) {
			if (io.IVADenabled[i] && io.IVADKey[i] == Character.toLowerCase(key)) {
				io.ButtonInterrupt(i);
				return;
			}
		}
		lastKey = key;
	}

	/**
	 * Writes c at the cursor and moves it one column on; 0Ah moves it to the start of the next line.
	 * Past the last line the window scrolls up.
	 */
	void WriteChar(char c) {
		if (c == '\n' || column >= COLUMNS) {
			line++;
			column = 0;
		}
		if (line >= LINES)
			scroll();
		if (c != '\n')
			screen[line][column++] = c;
		show();
	}

	/**
	 * FFFFh clears the window and puts the cursor at line 0, column 0; any other value moves the
	 * cursor to line bits 15..8, column bits 7..0.
	 */
	void Control(int data) {
		if ((data & 0xFFFF) == 0xFFFF) {
			reset();
		} else {
			line = (data >> 8) & 0xFF;
			column = data & 0xFF;
		}
	}

	private void scroll() {
		for (int i = 1; i < LINES; i++)
			screen[i - 1] = screen[i];
		screen[LINES - 1] = new char[COLUMNS];
		Arrays.fill(screen[LINES - 1], ' ');
		line = LINES - 1;
	}

	private void show() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < LINES; i++) {
			if (i > 0)
				text.append('\n');
			text.append(screen[i]);
		}
		area.setText(text.toString());
	}

	void ShowWindow() {
		frame.setVisible(true);
		area.requestFocusInWindow();
	}

	void reset() {
		for (char[] l : screen)
			Arrays.fill(l, ' ');
		line = 0;
		column = 0;
		lastKey = 0;
		show();
	}
}
