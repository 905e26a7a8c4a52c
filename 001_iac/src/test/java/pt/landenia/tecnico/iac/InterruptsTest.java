/*
 * Tests of the default microprogram that build small machine programs with the Programs helpers
 * and load or run them on a fresh P3. Each test then checks registers, RE or memory afterwards.
 * Two tests step a set number of instructions so that they can look at state partway through. The
 * interrupt tests drive IO.ButtonInterrupt and the timer directly and check that a request stays
 * pending until E and its mask bit allow it.
 */
package pt.landenia.tecnico.iac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pt.landenia.tecnico.iac.Programs.*;

import org.junit.jupiter.api.Test;

/** The default microprogram: shifts, MUL, DIV, INT, RTI, RETN and accepted interrupts. */
class InterruptsTest {

	static final int SHR = 24, SHL = 25, SHRA = 26, SHLA = 27, ROR = 28, ROL = 29, RORC = 30, ROLC = 31;
	static final int MUL = 37, DIV = 38, INT = 8, RETN = 9, RTI = 7;

	/**
	 * Packs a shift instruction with the opcode in bits 15..10 and the count in bits 9..6, the
	 * field that microcode 115h masks with 03C0h. For example, shift(SHR, 3, REG, 1) is 0x60C1
	 * with REG's value in bits 5..4.
	 */
	static int shift(int opcode, int n, int mode, int ir1) {
		return opcode << 10 | n << 6 | mode << 4 | ir1;
	}

	/** Runs "MOV R1, value; [STC]; shift R1" and checks R1 and RE. */
	private static void shifts(int opcode, int n, boolean carryIn, int value, int result, int re) throws Exception {
		P3 p3 = run(program(set(1, value), new int[] { op(carryIn ? STC : CLC, 0, 0, 0, 0), shift(opcode, n, REG, 1), FIM }));
		assertEquals(result, p3.regs.reg[1], "result of " + opcode);
		assertEquals(re, p3.regs.RE, "RE after " + opcode);
	}

	@Test
	void shiftsAndRotatesByN() throws Exception {
		// 0x800D shifted right three times drops bits 1, 0 and 1 in turn, giving 0x1001 with C set
		// from the last bit out.
		shifts(SHR, 3, false, 0x800D, 0x1001, C);
		shifts(SHL, 2, false, 0x6001, 0x8004, C | N);
		shifts(SHRA, 4, false, 0x8018, 0xF801, C | N);
		// 0x6000 becomes 0xC000 and then 0x8000, and the sign changes on the way, so O is set. The
		// next case keeps its sign and ends with RE 0, even though STC set C first.
		shifts(SHLA, 2, false, 0x6000, 0x8000, C | N | O);
		shifts(SHLA, 2, true, 0x1000, 0x4000, 0);
		shifts(ROR, 4, false, 0x123C, 0xC123, C | N);
		shifts(ROL, 4, false, 0xF123, 0x123F, C);
		shifts(RORC, 2, true, 0x0002, 0x4000, C);
		shifts(ROLC, 3, false, 0xA000, 0x0002, C);
		// A count of zero jumps straight to write-back, so the value and the C from STC stay.
		shifts(SHR, 0, true, 0x0001, 0x0001, C);
		// The indirect mode shifts the memory word at R2 instead of a register: 0x0123 becomes
		// 0x1230.
		P3 p3 = load(program(set(2, 0x8000), new int[] { shift(SHL, 4, IND, 2), FIM }));
		p3.mem.Write(0x8000, 0x0123);
		runToFim(p3, 10);
		assertEquals(0x1230, p3.mem.Read(0x8000));
	}

	@Test
	void mulGivesA32BitProduct() throws Exception {
		P3 p3 = load(program(set(1, 0x1234), set(2, 0x5678), set(3, 0x8000), set(4, 0xFFFF), new int[] {
				op(STC, 0, 0, 0, 0), op(MUL, 1, 1, REG, 2), op(MUL, 0, 4, IND, 3), op(MUL, 1, 5, REG, 1), FIM }));
		p3.mem.Write(0x8000, 0xFFFF);
		for (int i = 0; i < 6; i++)
			p3.Instruction();
		// 0x1234 times 0x5678 is 0x06260060, high half in R1 and low half in R2. MUL saves RE and
		// then restores it, so C from STC survives.
		assertEquals(0x0626, p3.regs.reg[1]);
		assertEquals(0x0060, p3.regs.reg[2]);
		assertEquals(C, p3.regs.RE);
		p3.Instruction();
		// 0xFFFF times 0xFFFF is 0xFFFE0001, with the high half going to memory.
		assertEquals(0xFFFE, p3.mem.Read(0x8000));
		assertEquals(0x0001, p3.regs.reg[4]);
		p3.Instruction();
		// The product of R5 and R1 is zero (R5 is never set), so Z joins the kept C.
		assertEquals(0, p3.regs.reg[5]);
		assertEquals(0, p3.regs.reg[1]);
		assertEquals(C | Z, p3.regs.RE);
	}

	@Test
	void divGivesQuotientAndRemainderAndRefusesZero() throws Exception {
		P3 p3 = run(program(set(1, 1000), set(2, 7), set(3, 0xFFFF), set(4, 0x8001), set(5, 3), set(6, 5),
				new int[] { op(DIV, 1, 1, REG, 2), op(DIV, 1, 3, REG, 4), FIM }));
		// 1000/7 gives 142 remainder 6; 0xFFFF/0x8001 gives 1 remainder 0x7FFE.
		assertEquals(142, p3.regs.reg[1]);
		assertEquals(6, p3.regs.reg[2]);
		assertEquals(1, p3.regs.reg[3]);
		assertEquals(0x7FFE, p3.regs.reg[4]);
		assertEquals(0, p3.regs.RE);
		// 3/5 leaves quotient 0 (Z) and remainder 3. The division by R0 is refused through 11Ah,
		// which sets O and leaves both registers as they were.
		p3 = run(program(set(5, 3), set(6, 5), new int[] { op(DIV, 1, 5, REG, 6), op(DIV, 1, 6, REG, 0), FIM }));
		assertEquals(0, p3.regs.reg[5]);
		assertEquals(3, p3.regs.reg[6]);
		assertEquals(Z | O, p3.regs.RE);
	}

	@Test
	void intGoesThroughTheVectorTableAndRtiGivesREBack() throws Exception {
		P3 p3 = simulator();
		p3.mem.loadProgram(executable(block(0, program(STACK, new int[] { op(STC, 0, 0, 0, 0), op(ENI, 0, 0, 0, 0),
				op(INT, 0, 0, 0, 5), FIM })), block(0x20, op(INC, 0, 0, REG, 7), op(RTI, 0, 0, 0, 0)),
				block(0xFE05, 0x20)).getPath());
		for (int i = 0; i < 5; i++)
			p3.Instruction();
		// The vector table word at FE05h sends INT 5 to 20h. RE with E still set and the return PC
		// 6 were pushed before E was cleared.
		assertEquals(0x20, p3.regs.reg[PC]);
		assertEquals(C, p3.regs.RE);
		assertEquals(E | C, p3.mem.Read(0xFDFF));
		assertEquals(6, p3.mem.Read(0xFDFE));
		runToFim(p3, 10);
		assertEquals(1, p3.regs.reg[7]);
		assertEquals(E | C, p3.regs.RE);
		assertEquals(0xFDFF, p3.regs.reg[SP]);
		assertEquals(6, p3.regs.reg[PC]);
	}

	@Test
	void retnDropsNWords() throws Exception {
		P3 p3 = simulator();
		p3.mem.loadProgram(executable(block(0, program(STACK, new int[] { op(PUSH, 0, 0, REG, 1), op(PUSH, 0, 0, REG, 1),
				op(PUSH, 0, 0, REG, 1), op(CALL, 0, 0, IMM, 0), 0x20, FIM })), block(0x20, op(RETN, 0, 0, 0, 0) | 3))
				.getPath());
		runToFim(p3, 20);
		// RETN 3 pops the return address and drops the three pushed words, so SP is back to FDFFh.
		assertEquals(0xFDFF, p3.regs.reg[SP]);
		assertEquals(8, p3.regs.reg[PC]);
	}

	/**
	 * Unmasks the vectors in mask, optionally starts the timer, waits in a loop until R6 is set,
	 * then enables interrupts. Every vector's routine counts in R5.
	 */
	static java.io.File waitThenEnable(int mask, boolean timer) throws Exception {
		int[] start = timer ? program(set(1, 1), new int[] { op(MOV, 0, 1, IDX, 0), 0xFFF6, op(MOV, 0, 1, IDX, 0), 0xFFF7 })
				: new int[0];
		int[] table = new int[16];
		java.util.Arrays.fill(table, 0x30);
		return executable(block(0, program(STACK, set(1, mask), new int[] { op(MOV, 0, 1, IDX, 0), 0xFFFA }, start,
				new int[] { op(TEST, 1, 6, REG, 6), br(COND_Z, -2), op(ENI, 0, 0, 0, 0), FIM })),
				block(0x30, op(INC, 0, 0, REG, 5), op(RTI, 0, 0, 0, 0)), block(0xFE00, table));
	}

	@Test
	void buttonInterruptIsTakenOnlyWhileEnabledAndUnmasked() throws Exception {
		P3 p3 = simulator();
		p3.mem.loadProgram(waitThenEnable(0x0004, false).getPath());
		for (int i = 0; i < 5; i++)
			p3.Instruction();
		p3.io.ButtonInterrupt(2);
		for (int i = 0; i < 10; i++)
			p3.Instruction();
		assertEquals(0, p3.regs.reg[5]);
		p3.regs.reg[6] = 1;
		runToFim(p3, 10);
		p3.Instruction();
		// The press made while E was clear stayed pending and is taken right after ENI.
		assertEquals(0x30, p3.regs.reg[PC]);
		assertEquals(0, p3.regs.RE & E);
		runToFim(p3, 10);
		assertEquals(1, p3.regs.reg[5]);
		assertEquals(E, p3.regs.RE & E);

		p3.io.ButtonInterrupt(3);
		p3.Instruction();
		p3.Instruction();
		assertEquals(1, p3.regs.reg[5]);
		// Button 3 was masked by 0004h. Unmasking it at FFFAh lets the remembered request through.
		p3.write_mem(0xFFFA, 0x000C);
		p3.Instruction();
		runToFim(p3, 10);
		assertEquals(2, p3.regs.reg[5]);
	}

	@Test
	void timerInterruptIsTakenOnlyWhileEnabled() throws Exception {
		P3 p3 = simulator();
		p3.mem.loadProgram(waitThenEnable(0x8000, true).getPath());
		long end = System.currentTimeMillis() + 400;
		while (System.currentTimeMillis() < end)
			p3.Instruction();
		assertEquals(0, p3.regs.reg[5]);
		// The timer request waits in IVAD[15] while E is clear.
		assertTrue(p3.regs.IVAD[15]);
		p3.regs.reg[6] = 1;
		runToFim(p3, 10);
		p3.Instruction();
		runToFim(p3, 10);
		assertEquals(1, p3.regs.reg[5]);
	}

	@Test
	void resetStopsTheRunningCountdown() throws Exception {
		P3 p3 = simulator();
		p3.write_mem(0xFFF6, 5);
		p3.write_mem(0xFFF7, 1);
		p3.reset();
		p3.write_mem(0xFFF6, 3);
		Thread.sleep(400);
		// After reset the countdown written before it no longer runs, so the new value 3 stays
		// put.
		assertEquals(3, p3.read_mem(0xFFF6));
	}
}
