/*
 * Starts the simulator through LayoutMain.main with a program file built by Programs, finds the
 * window it opens, and drives it with instrucao, corre and continuaPara on the Swing event thread.
 * Each test then polls the shared P3 state. start stores the window so close can clear the running
 * flag and dispose the frame after each test. Every wait goes through waitFor, which fails the
 * test if its condition is still false after ten seconds.
 */
package pt.landenia.tecnico.iac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pt.landenia.tecnico.iac.Programs.*;

import java.awt.Color;
import java.awt.Frame;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Programs loaded from the command line of the simulator, run under Instrução and Corre. */
class LayoutMainTest {

	private LayoutMain window;

	@BeforeAll
	static void noVersionServer() {
		// Set before any window starts, so the version lookup goes to a local port instead of a
		// published address.
		System.setProperty(Version.URL_PROPERTY, "http://127.0.0.1:1/versao.txt");
	}

	@AfterEach
	void close() throws Exception {
		// Clears the flag the tests poll for a run before the frame is disposed.
		window.p3.running = false;
		SwingUtilities.invokeAndWait(() -> window.dispose());
	}

	private LayoutMain start(File program) throws Exception {
		LayoutMain.main(new String[] { program.getPath() });
		waitFor(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof LayoutMain && f.isShowing() && f != window) {
					window = (LayoutMain) f;
					return true;
				}
			return false;
		});
		return window;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		boolean met;
		// The condition is read once more on the last pass, so a timeout asserts its final value.
		while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertTrue(met);
	}

	@Test
	void programRunsUnderInstrucaoAndCorre() throws Exception {
		// Layout: STACK at 0..2, MOV R1,5 at 3, MOV R2,M[8000h] at 5, ADD R1,R2 at 7, MOV
		// M[8001h],R1 at 8, CALL 20h at Ah, and FIM at Ch (12). The routine at 20h pushes R1, pops
		// it into R3 and returns to 12.
		int[] main = program(STACK, set(1, 5),
				new int[] { op(MOV, 1, 2, IDX, R0), 0x8000, op(ADD, 1, 1, REG, 2), op(MOV, 0, 1, IDX, R0), 0x8001,
						op(CALL, 0, 0, IMM, 0), 0x20, FIM });
		LayoutMain ui = start(executable(block(0, main),
				block(0x20, op(PUSH, 0, 0, REG, 1), op(POP, 0, 0, REG, 3), op(RET, 0, 0, 0, 0)), block(0x8000, 7)));
		P3 p3 = ui.p3;
		// The four steps are MOV R1,FDFFh, MOV SP,R1, MOV R1,5 and MOV R2,M[8000h], which leave
		// R1=5 and R2=7 from the block at 8000h.
		for (int i = 1; i <= 4; i++) {
			SwingUtilities.invokeAndWait(ui::instrucao);
			int done = i;
			waitFor(() -> p3.instructions == done);
		}
		assertEquals(5, p3.regs.reg[1]);
		assertEquals(7, p3.regs.reg[2]);

		// Address 12 holds FIM, so corre must stop there after the call returns: R1=5+7=12, R3
		// gets 12 back from the stack, and SP is back at FDFFh.
		p3.mem.breakpoints.put(12, 0);
		SwingUtilities.invokeAndWait(ui::corre);
		waitFor(() -> !p3.running && p3.regs.reg[PC] == 12);
		assertEquals(12, p3.regs.reg[1]);
		assertEquals(12, p3.regs.reg[3]);
		assertEquals(12, p3.mem.Read(0x8001));
		assertEquals(0xFDFF, p3.regs.reg[SP]);
	}

	@Test
	void timerInterruptsAreCountedOnTheLedsUnderCorre() throws Exception {
		int[] main = program(STACK, set(1, 0x8000),
				new int[] { op(MOV, 0, 1, IDX, R0), 0xFFFA }, set(1, 1),
				new int[] { op(MOV, 0, 1, IDX, R0), 0xFFF6, op(MOV, 0, 1, IDX, R0), 0xFFF7, op(ENI, 0, 0, 0, 0), FIM });
		// The routine counts in R2, shows the count on the LEDs through FFF8h, and rewrites FFF6h
		// and FFF7h the same way main did. The block at FE0Fh holds its address, 20h.
		int[] routine = program(new int[] { op(INC, 0, 0, REG, 2), op(MOV, 0, 2, IDX, R0), 0xFFF8 }, set(1, 1),
				new int[] { op(MOV, 0, 1, IDX, R0), 0xFFF6, op(MOV, 0, 1, IDX, R0), 0xFFF7, op(7, 0, 0, 0, 0) });
		LayoutMain ui = start(executable(block(0, main), block(0x20, routine), block(0xFE0F, 0x20)));
		SwingUtilities.invokeAndWait(ui::corre);
		waitFor(() -> ui.p3.regs.reg[2] >= 3);
		assertTrue(ui.p3.running);
		SwingUtilities.invokeAndWait(ui::continuaPara);
		// Once paused, the LEDs must settle on the low two bits of R2: red for a set bit and dark
		// gray for a clear one.
		waitFor(() -> ui.io.leds[0].getBackground().equals((ui.p3.regs.reg[2] & 1) != 0 ? Color.RED : Color.DARK_GRAY)
				&& ui.io.leds[1].getBackground().equals((ui.p3.regs.reg[2] & 2) != 0 ? Color.RED : Color.DARK_GRAY));
	}

	/** R1 counts the passes of INC R1, DEC R2, BR -3, so at an instruction boundary it follows the count. */
	private static void assertOneRunFromReset(P3 p3) {
		// The passes are INC, then DEC, then BR. After n instructions, INC has run (n+2)/3 times
		// and DEC (n+1)/3 times. For example, with n=4, R1=2 and R2=-1. Both values are masked to
		// 16 bits.
		assertEquals((p3.instructions + 2) / 3 & 0xFFFF, p3.regs.reg[1] & 0xFFFF);
		assertEquals((p3.instructions + 1) / 3 & 0xFFFF, -p3.regs.reg[2] & 0xFFFF);
	}

	@Test
	void correAndInstrucaoWaitForTheRunningWorker() throws Exception {
		// 3Dh is -3 in the 6-bit offset, so the BR at address 2 returns to 0.
		LayoutMain ui = start(executable(block(0, op(INC, 0, 0, REG, 1), op(DEC, 0, 0, REG, 2), op(BR, 0, 0, 0, 0) | 0x3D)));
		P3 p3 = ui.p3;
		SwingUtilities.invokeAndWait(ui::corre);
		waitFor(() -> p3.instructions > 3000);
		// A second corre during a run must not start a second worker, or the counts checked below
		// would drift from one pass per three instructions.
		SwingUtilities.invokeAndWait(ui::corre);
		waitFor(() -> p3.instructions > 300000);
		SwingUtilities.invokeAndWait(ui::continuaPara);
		Thread.sleep(200);
		assertOneRunFromReset(p3);

		SwingUtilities.invokeAndWait(ui::continuaPara);
		waitFor(() -> p3.instructions > 600000);
		// instrucao during a run must stop it: the count stays fixed across 200 ms and the button
		// goes back to Continua.
		SwingUtilities.invokeAndWait(ui::instrucao);
		Thread.sleep(200);
		int stopped = p3.instructions;
		Thread.sleep(200);
		assertEquals(stopped, p3.instructions);
		assertOneRunFromReset(p3);
		assertEquals("Continua", ui.buttonCont.getText());
	}
}
