/*
 * Loads small word programs into a simulator without windows and steps P3.Instruction directly, to
 * check the default microprogram. After each run it compares registers, memory and RE with values
 * computed by hand. Programs are built with op, cond and br, and they end in FIM, where runToFim
 * stops because it reads the word at PC.
 */
package pt.landenia.tecnico.iac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pt.landenia.tecnico.iac.Programs.*;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

/** The default microprogram: addressing modes, flags, moves, jumps, calls and the stack. */
class MicroprogramTest {

	@Test
	void everyModeReadsItsOperand() throws Exception {
		// Layout: R2=8000h at 0..1, MOV R1,R2 at 2, MOV R3,M[R2] at 3, MOV R4,M[R2+3] at 4..5, MOV
		// R5,M[8001h] at 6..7, MOV R6,1234h at 8..9, and FIM at 10, which is why PC ends at 10.
		P3 p3 = load(program(set(2, 0x8000),
				new int[] { op(MOV, 1, 1, REG, 2), op(MOV, 1, 3, IND, 2), op(MOV, 1, 4, IDX, 2), 3,
						op(MOV, 1, 5, IDX, R0), 0x8001, op(MOV, 1, 6, IMM, 0), 0x1234, FIM }));
		// Data is written after load and before the run, since load only places the program at 0.
		p3.mem.Write(0x8000, 0x1111);
		p3.mem.Write(0x8001, 0x2222);
		p3.mem.Write(0x8003, 0x3333);
		runToFim(p3, 100);
		assertEquals(0x8000, p3.regs.reg[1]);
		assertEquals(0x1111, p3.regs.reg[3]);
		assertEquals(0x3333, p3.regs.reg[4]);
		assertEquals(0x2222, p3.regs.reg[5]);
		assertEquals(0x1234, p3.regs.reg[6]);
		assertEquals(10, p3.regs.reg[PC]);
	}

	@Test
	void everyModeWritesBackInBothDirectionsOfS() throws Exception {
		// Trace: M[8000h] becomes 7, then 8 after INC. M[8001h] becomes 7, then 6 after DEC. NEG
		// turns R1=7 into FFF9h. SUB M[R2],R1 gives 8-FFF9h, masked to 0Fh. SUB R1,M[R2+1] gives
		// FFF9h-6=FFF3h. The PUSH and POP balance, so SP ends at its starting 0.
		P3 p3 = run(program(set(2, 0x8000), set(1, 7), new int[] {
				op(MOV, 0, 1, REG, 7),      // MOV R7, R1 (S=0)
				op(MOV, 0, 1, IND, 2),      // MOV M[R2], R1
				op(MOV, 0, 1, IDX, 2), 1,   // MOV M[R2+1], R1
				op(INC, 0, 0, IND, 2),      // INC M[R2]
				op(DEC, 0, 0, IDX, R0), 0x8001, // DEC M[8001h]
				op(NEG, 0, 0, REG, 1),      // NEG R1
				op(SUB, 0, 1, IND, 2),      // SUB M[R2], R1
				op(SUB, 1, 1, IDX, 2), 1,   // SUB R1, M[R2+1]
				op(MOV, 1, 3, REG, 1),      // MOV R3, R1 (S=1)
				op(PUSH, 0, 0, IMM, 0), 0x0AB, op(POP, 0, 0, IDX, 2), 2, FIM }));
		assertEquals(7, p3.regs.reg[7]);
		assertEquals(8 - 0xFFF9 & 0xFFFF, p3.mem.Read(0x8000));
		assertEquals(6, p3.mem.Read(0x8001));
		assertEquals(0xFFF9 - 6, p3.regs.reg[1]);
		assertEquals(0xFFF9 - 6, p3.regs.reg[3]);
		assertEquals(0x0AB, p3.mem.Read(0x8002));
		assertEquals(0, p3.regs.reg[SP]);
	}

	/** Runs each instruction of the program in turn and checks RE after it. */
	private static P3 flagsAfterEach(int[] program, int... re) throws Exception {
		P3 p3 = load(program);
		for (int i = 0; i < re.length; i++) {
			// One instruction per entry of re, so re[i] is RE after the (i+1)th instruction.
			p3.Instruction();
			assertEquals(re[i], p3.regs.RE, "RE after instruction " + i);
		}
		return p3;
	}

	@Test
	void arithmeticSetsZCNO() throws Exception {
		// The first five entries are the MOVs. Then: 7FFFh+1=8000h gives N|O. FFFFh+1 wraps to 0
		// with Z|C. 3+1+C=5 gives 0. 5-5 gives Z|C, so C marks no borrow. 5-1 gives C. CMP 5,5
		// gives Z|C. NEG 0 gives Z|C. 0-1=FFFFh gives N. INC gives 1. 1-4=FFFDh gives N with no C.
		// SUBB 1-0-1=0 gives Z|C.
		P3 p3 = flagsAfterEach(program(set(1, 0x7FFF), set(2, 1), set(3, 0xFFFF), set(4, 3), set(5, 5), new int[] {
				op(ADD, 1, 1, REG, 2), op(ADD, 1, 3, REG, 2), op(ADDC, 1, 4, REG, 2), op(SUB, 1, 4, REG, 5),
				op(SUBB, 1, 5, REG, 2), op(CMP, 1, 5, REG, 5), op(NEG, 0, 0, REG, 0), op(DEC, 0, 0, REG, 7),
				op(INC, 0, 0, REG, 6), op(SUB, 1, 2, REG, 5), op(SUBB, 1, 6, REG, 0) }),
				0, 0, 0, 0, 0, N | O, Z | C, 0, Z | C, C, Z | C, Z | C, N, 0, N, Z | C);
		assertEquals(0x8000, p3.regs.reg[1]);
		assertEquals(0, p3.regs.reg[3]);
		assertEquals(0, p3.regs.reg[4]);
		assertEquals(4, p3.regs.reg[5]);
		assertEquals(0, p3.regs.reg[6]);
		assertEquals(0xFFFF, p3.regs.reg[7]);
		assertEquals(0xFFFD, p3.regs.reg[2]);
	}

	@Test
	void logicSetsZNAndKeepsC() throws Exception {
		// R1=F0F0h and R2=0FF0h. STC sets C, and every logic op below keeps it. AND gives 00F0h
		// and OR keeps R2=0FF0h. XOR into R1 gives 0F00h. TEST against R0 gives 0, so Z. COM R2
		// gives F00Fh, so N.
		P3 p3 = flagsAfterEach(program(set(1, 0xF0F0), set(2, 0x0FF0), new int[] { op(STC, 0, 0, 0, 0),
				op(AND, 1, 1, REG, 2), op(OR, 1, 2, REG, 1), op(XOR, 0, 2, REG, 1), op(TEST, 1, 1, REG, 2),
				op(TEST, 1, 1, REG, 0), op(COM, 0, 0, REG, 2), op(TEST, 0, 1, REG, 1) }),
				0, 0, C, C, C, C, C, C | Z, C | N, C);
		assertEquals(0x0F00, p3.regs.reg[1]);
		assertEquals(0xF00F, p3.regs.reg[2]);
	}

	@Test
	void flagInstructionsChangeOnlyTheirFlag() throws Exception {
		// CMC toggles C twice. DSI clears only E, and NOP leaves RE at 0.
		flagsAfterEach(new int[] { op(ENI, 0, 0, 0, 0), op(STC, 0, 0, 0, 0), op(CMC, 0, 0, 0, 0),
				op(CMC, 0, 0, 0, 0), op(CLC, 0, 0, 0, 0), op(DSI, 0, 0, 0, 0), op(NOP, 0, 0, 0, 0) },
				E, E | C, E, E | C, E, 0, 0);
	}

	@Test
	void movesOfBytesAndExchanges() throws Exception {
		// MVBH puts ABh into R1's high byte (AB34h). MVBL writes CDh into the low byte of R3
		// (12CDh). XCH swaps R3 with M[8000h], then with M[8001h], so R3 ends at 6666h. The last
		// XCH swaps R5 and R6. None of these change RE.
		P3 p3 = load(program(set(1, 0x1234), set(2, 0xABCD), set(3, 0x1234), set(4, 0x8000), new int[] {
				op(MVBH, 1, 1, REG, 2), op(MVBL, 0, 2, REG, 3), op(XCH, 1, 3, IND, 4), op(XCH, 0, 3, IDX, 4), 1,
				op(XCH, 0, 5, REG, 6), FIM }));
		p3.mem.Write(0x8000, 0x5555);
		p3.mem.Write(0x8001, 0x6666);
		// Registers are set after load, directly, before the program runs.
		p3.regs.reg[5] = 5;
		p3.regs.reg[6] = 6;
		runToFim(p3, 100);
		assertEquals(0xAB34, p3.regs.reg[1]);
		assertEquals(0x6666, p3.regs.reg[3]);
		assertEquals(0x12CD, p3.mem.Read(0x8000));
		assertEquals(0x5555, p3.mem.Read(0x8001));
		assertEquals(6, p3.regs.reg[5]);
		assertEquals(5, p3.regs.reg[6]);
		assertEquals(0, p3.regs.RE);
	}

	@Test
	void jumpsBranchesCallsAndTheStack() throws Exception {
		P3 p3 = run(program(set(1, 0xFDFF), new int[] {
				op(MOV, 0, 1, REG, SP),            // 02 MOV SP, R1
				op(JMP, 0, 0, IMM, 0), 0x06,       // 03 JMP 06h
				op(INC, 0, 0, REG, 7),             // 05 (skipped)
				op(CMP, 1, 1, REG, 1),             // 06 CMP R1, R1: Z
				cond(JMPC, COND_NZ, IMM, 0), 0x20, // 07 JMP.NZ 20h: not taken
				cond(JMPC, COND_Z, IMM, 0), 0x0C,  // 09 JMP.Z 0Ch: taken
				op(INC, 0, 0, REG, 7),             // 0B (skipped)
				br(COND_NZ, 2),                    // 0C BR.NZ: not taken
				br(COND_Z, 1),                     // 0D BR.Z +1: taken
				op(INC, 0, 0, REG, 7),             // 0E (skipped)
				op(CALL, 0, 0, IMM, 0), 0x1C,      // 0F CALL 1Ch
				cond(CALLC, COND_C, IMM, 0), 0x1C, // 11 CALL.C 1Ch: taken (CMP left C)
				cond(CALLC, COND_N, IMM, 0), 0x1C, // 13 CALL.N 1Ch: not taken
				set(3, 3)[0], 3,                   // 15 MOV R3, 3
				op(DEC, 0, 0, REG, 3),             // 17 DEC R3
				br(COND_NZ, -2),                   // 18 BR.NZ -2
				op(BR, 0, 0, 0, 0) | 1,            // 19 BR +1
				op(INC, 0, 0, REG, 7),             // 1A (skipped)
				FIM,                               // 1B
				op(RET, 0, 0, 0, 0) }));           // 1C
		assertEquals(0x1B, p3.regs.reg[PC]);
		assertEquals(0, p3.regs.reg[7]);
		assertEquals(0, p3.regs.reg[3]);
		assertEquals(0xFDFF, p3.regs.reg[SP]);
		// The last taken call, CALL.C at 11h, left its return address 13h at FDFFh. The RET
		// restored SP.
		assertEquals(0x13, p3.mem.Read(0xFDFF));
		// Layout: STACK at 0..2, CALL 6 at 3..4, FIM at 5, PUSH 55h at 6..7, POP R2 at 8, RET at
		// 9. The third step is the CALL, which pushes 5 at FDFFh.
		P3 routine = load(program(STACK, new int[] { op(CALL, 0, 0, IMM, 0), 6, FIM,
				op(PUSH, 0, 0, IMM, 0), 0x55, op(POP, 0, 0, REG, 2), op(RET, 0, 0, 0, 0) }));
		routine.Instruction();
		routine.Instruction();
		routine.Instruction();
		assertEquals(6, routine.regs.reg[PC]);
		assertEquals(0xFDFE, routine.regs.reg[SP]);
		assertEquals(5, routine.mem.Read(0xFDFF));
		routine.Instruction();
		assertEquals(0x55, routine.mem.Read(0xFDFE));
		runToFim(routine, 10);
		assertEquals(0x55, routine.regs.reg[2]);
		assertEquals(5, routine.regs.reg[PC]);
		assertEquals(0xFDFF, routine.regs.reg[SP]);
	}

	@Test
	void listingOfAProgram() throws Exception {
		P3 p3 = load(program(set(1, 5), new int[] { op(ADD, 0, 1, IDX, 2), 0x10, op(PUSH, 0, 0, IND, 3),
				cond(JMPC, COND_Z, IMM, 0), 0x40, br(COND_NZ, -3), op(SUB, 1, 2, IMM, 0), 0xFF, FIM }));
		// Set to 11 so the listing ends after FIM at 0Ah, which is listed as BR -1.
		p3.mem.endCode = 11;
		JList list = new JList();
		p3.mem.getCode(list, 0);
		String[] expected = { "  0000 MOV R1, 5", "  0002 ADD M[R2 + 10], R1", "  0004 PUSH M[R3]", "  0005 JMP.Z 40",
				"  0007 BR.NZ -3", "  0008 SUB R2, ff", "  000a BR -1" };
		assertEquals(expected.length, list.getModel().getSize());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], list.getModel().getElementAt(i).toString().replace("\n", ""));
	}
}
