/*
 * Drives the simulator's devices through memory writes and reads, typed key events and button
 * clicks, then checks the text area, the board components and the interrupt flags. It loads ROM
 * and memory files whose bad lines must bring up an error dialog; a helper thread answers each
 * dialog. A local HTTP server publishes a version string so that Version.Correct can be compared
 * against it.
 */
package pt.landenia.tecnico.iac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** The text window, the board, ROM C and the version check, joined as LayoutMain joins them. */
class WindowsTest {

	/**
	 * JUnit makes a new instance for each test, so each test starts from a fresh simulator.
	 */
	private final P3 p3 = Programs.simulator();

	private String line(int i) {
		return p3.texto.area.getText().split("\n")[i];
	}

	private void type(char key) {
		// Listeners are called directly instead of going through the event queue, so the key is
		// handled before type returns.
		KeyEvent event = new KeyEvent(p3.texto.area, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key);
		for (KeyListener listener : p3.texto.area.getKeyListeners())
			listener.keyTyped(event);
	}

	@Test
	void textWindowShowsWhatFFFEhAndFFFChReceive() {
		p3.write_mem(0xFFFE, 'O');
		p3.write_mem(0xFFFE, 'K');
		p3.write_mem(0xFFFE, '\n');
		p3.write_mem(0xFFFE, 'a');
		p3.write_mem(0xFFFC, 0x0203);
		p3.write_mem(0xFFFE, 'z');
		assertEquals("OK", line(0).trim());
		assertEquals("a", line(1).trim());
		assertEquals("   z", line(2).replaceAll("\\s+$", ""));
		// After FFFFh goes to FFFCh, the window is empty and output restarts at the top.
		p3.write_mem(0xFFFC, 0xFFFF);
		p3.write_mem(0xFFFE, 'b');
		assertEquals("b", line(0).trim());
		assertEquals("", line(2).trim());
	}

	@Test
	void typedKeyIsReadAtFFFDhAndFFFFhOrRaisesItsButton() {
		// FFFDh reads 1 only while a typed key is waiting. Reading FFFFh takes the key and sets
		// FFFDh back to 0.
		assertEquals(0, p3.read_mem(0xFFFD));
		type('x');
		assertEquals(1, p3.read_mem(0xFFFD));
		assertEquals('x', p3.read_mem(0xFFFF));
		assertEquals(0, p3.read_mem(0xFFFD));

		// Once a key is bound to button 3, typing it in either case raises IVAD[3] instead of
		// queueing the key. A disabled button lets the key through.
		p3.io.IVADKey[3] = 'a';
		type('A');
		assertEquals(0, p3.read_mem(0xFFFD));
		assertTrue(p3.regs.IVAD[3] && p3.regs.INTR);

		p3.io.IVADenabled[3] = false;
		type('a');
		assertEquals('a', p3.read_mem(0xFFFF));
	}

	@Test
	void boardShowsItsPortsAndReadsItsSwitches() {
		// The ports get 1Ah..1Dh and each digit shows only the low hex digit, so digits[0] shows A
		// from FFF0h.
		for (int port = 0xFFF0; port <= 0xFFF3; port++)
			p3.write_mem(port, 0x10 + port - 0xFFF0 + 0xA);
		assertEquals("ABCD", p3.io.digits[3].getText() + p3.io.digits[2].getText() + p3.io.digits[1].getText()
				+ p3.io.digits[0].getText());

		// With 8032h, later characters start at column 2 of lcd[1], giving "  Hi". Writing 0 later
		// blanks that line.
		p3.write_mem(0xFFF4, 0x8020 | 0x10 | 2);
		p3.write_mem(0xFFF5, 'H');
		p3.write_mem(0xFFF5, 'i');
		assertEquals("  Hi", p3.io.lcd[1].getText().replaceAll("\\s+$", ""));
		assertEquals("", p3.io.lcd[0].getText().trim());
		p3.write_mem(0xFFF4, 0);
		assertEquals("", p3.io.lcd[1].getText().trim());

		// Bits 15 and 0 of 8001h light those two LEDs; every other LED stays dark gray.
		p3.write_mem(0xFFF8, 0x8001);
		assertEquals(Color.RED, p3.io.leds[15].getBackground());
		assertEquals(Color.RED, p3.io.leds[0].getBackground());
		assertEquals(Color.DARK_GRAY, p3.io.leds[1].getBackground());

		// Switches 7 and 1 read back as 80h|02h = 82h.
		p3.io.switches[7].setSelected(true);
		p3.io.switches[1].setSelected(true);
		assertEquals(0x82, p3.read_mem(0xFFF9));
	}

	@Test
	void boardButtonRaisesItsInterruptWhileActive() throws Exception {
		// Button 2 is mapped to vector 9, so a click raises IVAD[9]; once disabled, the same
		// button raises nothing.
		p3.io.IVADaddr[2] = 9;
		SwingUtilities.invokeAndWait(() -> button(p3.io.frame.getContentPane(), "IVAD2").doClick());
		assertTrue(p3.regs.IVAD[9]);
		p3.regs.IVAD[9] = false;
		p3.io.IVADenabled[2] = false;
		p3.io.ButtonInterrupt(2);
		assertFalse(p3.regs.IVAD[9]);
	}

	/**
	 * Searches the tree depth first and returns the first button with that text, or null.
	 */
	private static AbstractButton button(Container container, String text) {
		AbstractButton found = null;
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
			if (c instanceof Container && (found = button((Container) c, text)) != null)
				return found;
		}
		return null;
	}

	/** Answers the error dialog that action shows, and returns its message. */
	private static String dismissDialog(Runnable action) throws Exception {
		AtomicReference<String> message = new AtomicReference<>();
		// action runs on the test thread and a modal dialog blocks it. This thread checks every 50
		// ms from the event thread, records the first dialog's message and answers OK so that
		// action can return.
		Thread closer = new Thread(() -> {
			while (message.get() == null) {
				SwingUtilities.invokeLater(() -> {
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing() && message.get() == null) {
							JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
							message.set(String.valueOf(pane.getMessage()));
							pane.setValue(JOptionPane.OK_OPTION);
						}
				});
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.start();
		action.run();
		// Waits at most ten seconds. If no dialog appeared, the method returns null.
		closer.join(10000);
		return message.get();
	}

	@Test
	void everyErrorTextThatP3ReadsIsInTheBundle() {
		for (String key : new String[] { "INTERNAL_ERROR", "ERROR", "ERROR_BAD_M5", "ERROR_BAD_MCOND", "ERROR_BAD_JUMP_COND",
				"ERROR_BAD_SELAD", "ERROR_BAD_SELB", "ERROR_BAD_MD", "ERROR_MD0F1", "ERROR_BAD_IVAD" })
			assertTrue(P3.bundle.getString(key).startsWith("Erro"), key);
	}

	// R1 <- R1 + 1 (F=0, MAD R1, ALU A+1, WR) and CAR <- 000h (F=1)
	private static final String INC_R1 = "000 002202c0\n001 80000000\n";

	@Test
	void romCFileRunsAndABadLineIsRefusedWithEarlierLinesKept() throws Exception {
		File rom = File.createTempFile("romc", ".txt");
		rom.deleteOnExit();
		Files.write(rom.toPath(), INC_R1.getBytes(StandardCharsets.UTF_8));
		p3.romC.loadRomC(rom.getPath());
		p3.Instruction();
		p3.Instruction();
		assertEquals(2, p3.regs.reg[1]);
		assertTrue(p3.romC.getRomC().contains("000 002202c0\n001 80000000\n"));

		P3 other = Programs.simulator();
		// A separate simulator keeps the default ROM C for comparison after the refused load.
		int[] defaults = other.romC.romC.clone();
		Files.write(rom.toPath(), (INC_R1 + "002 123456789\n00a 0\n").getBytes(StandardCharsets.UTF_8));
		String message = dismissDialog(() -> other.romC.loadRomC(rom.getPath()));
		assertTrue(message.startsWith("Conteúdo inválido"), message);
		assertEquals(0x002202c0, other.romC.romC[0]);
		assertEquals(defaults[2], other.romC.romC[2]);
		assertEquals(defaults[0xA], other.romC.romC[0xA]);
		other.Instruction();
		assertEquals(1, other.regs.reg[1]);
	}

	@Test
	void aLineWithOneFieldInARomOrMemoryFileIsReportedAsMalformed() throws Exception {
		File file = File.createTempFile("rom", ".txt");
		file.deleteOnExit();
		// The second line has only one field, and all three loaders must report it.
		Files.write(file.toPath(), "1 2\n3\n".getBytes(StandardCharsets.UTF_8));
		for (Runnable load : new Runnable[] { () -> p3.romA.loadRomA(file.getPath()), () -> p3.romB.loadRomB(file.getPath()),
				() -> p3.mem.loadMemory(file.getPath()) })
			assertTrue(dismissDialog(load).startsWith("Linha mal formatada"));
	}

	@Test
	void versionIsCorrectUnlessANewerOneIsPublished() throws Exception {
		// Port 0 lets the system pick a free port. The one-element array lets the handler serve
		// whatever published holds.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String[] published = { "" };
		server.createContext("/versao", exchange -> {
			byte[] body = published[0].getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String old = System.getProperty(Version.URL_PROPERTY);
		try {
			System.setProperty(Version.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/versao");
			published[0] = "0.9\n";
			assertTrue(Version.Correct());
			published[0] = Version.get();
			assertTrue(Version.Correct());
			// A newer published version makes Correct false. Once the server stops, the failed
			// lookup counts as correct.
			published[0] = "1.10\n";
			assertFalse(Version.Correct());
			server.stop(0);
			assertTrue(Version.Correct());
		} finally {
			// The server is stopped here too, and the old property is restored or cleared so later
			// tests see it unchanged.
			server.stop(0);
			if (old == null)
				System.clearProperty(Version.URL_PROPERTY);
			else
				System.setProperty(Version.URL_PROPERTY, old);
		}
	}
}
