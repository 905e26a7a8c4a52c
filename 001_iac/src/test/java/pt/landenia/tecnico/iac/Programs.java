package pt.landenia.tecnico.iac;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Test helper: P3 programs made as words, written in the executable format that
 * Memory.loadProgram reads, and a simulator joined as LayoutMain joins it.
 */
final class Programs {

	private Programs() {}

	static final int R0 = 0, PC = Constants.PC, SP = Constants.SP;
	static final int REG = 0, IND = 1, IMM = 2, IDX = 3;
	static final int E = 16, Z = 8, C = 4, N = 2, O = 1;

	static final int NOP = 0, ENI = 1, DSI = 2, STC = 3, CLC = 4, CMC = 5, RET = 6;
	static final int NEG = 16, INC = 17, DEC = 18, COM = 19, PUSH = 20, POP = 21;
	static final int CMP = 32, ADD = 33, ADDC = 34, SUB = 35, SUBB = 36, TEST = 39;
	static final int AND = 40, OR = 41, XOR = 42, MOV = 43, MVBH = 44, MVBL = 45, XCH = 46;
	static final int JMP = 48, JMPC = 49, CALL = 50, CALLC = 51, BR = 56;

	/** MOV Rd, value */
	static int[] set(int rd, int value) {
		return new int[] { op(MOV, 1, rd, IMM, 0), value };
	}

	static int[] program(int[]... parts) {
		return java.util.Arrays.stream(parts).flatMapToInt(java.util.Arrays::stream).toArray();
	}

	/** SP <- FDFFh, through R1 */
	static final int[] STACK = program(set(1, 0xFDFF), new int[] { op(MOV, 0, 1, REG, SP) });

	/** An instruction word: opcode, S, IR2, mode and IR1. */
	static int op(int opcode, int s, int ir2, int mode, int ir1) {
		return opcode << 10 | s << 9 | ir2 << 6 | mode << 4 | ir1;
	}

	/** A conditional jump, call or branch: the condition in bits 9..6. */
	static int cond(int opcode, int condition, int mode, int ir1) {
		return opcode << 10 | condition << 6 | mode << 4 | ir1;
	}

	static int br(int condition, int d) {
		return cond(57, condition, 0, 0) | (d & 0x3F);
	}

	static final int COND_Z = 0, COND_NZ = 1, COND_C = 2, COND_NC = 3, COND_N = 4, COND_P = 8;

	/** Fim: BR Fim */
	static final int FIM = op(56, 0, 0, 0, 0) | 0x3F;

	/**
	 * The executable: the magic number, then each block's length, address and words, then 0. Each
	 * block is its address followed by its words.
	 */
	static File executable(int[]... blocks) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b : new int[] { 0xC5, 0xCA, 0x5B, 0x03 })
			out.write(b);
		for (int[] block : blocks) {
			int length = block.length - 1;
			for (int w : new int[] { length, block[0] })
				word(out, w);
			for (int i = 1; i < block.length; i++)
				word(out, block[i]);
		}
		word(out, 0);
		File file = File.createTempFile("programa", ".exe");
		file.deleteOnExit();
		Files.write(file.toPath(), out.toByteArray());
		return file;
	}

	private static void word(ByteArrayOutputStream out, int w) {
		out.write(w & 0xFF);
		out.write((w >> 8) & 0xFF);
	}

	/** A block of the executable: its address, then its words. */
	static int[] block(int address, int... words) {
		int[] block = new int[words.length + 1];
		block[0] = address;
		System.arraycopy(words, 0, block, 1, words.length);
		return block;
	}

	/** A simulator with the board, the text window and the interrupt buttons as LayoutMain sets them. */
	static P3 simulator() {
		IO io = new IO();
		Texto texto = new Texto(io);
		P3 p3 = new P3(texto, io);
		io.SetP3(p3);
		for (int i = 0; i < 15; i++) {
			io.IVADaddr[i] = i;
			io.IVADenabled[i] = true;
		}
		return p3;
	}

	/** A simulator with the program loaded at 0, not yet run. */
	static P3 load(int... words) throws IOException {
		P3 p3 = simulator();
		p3.mem.loadProgram(executable(block(0, words)).getPath());
		return p3;
	}

	/** Loads the program at 0 and runs instructions until it reaches Fim (at most limit). */
	static P3 run(int... words) throws IOException {
		P3 p3 = load(words);
		runToFim(p3, 10000);
		return p3;
	}

	static void runToFim(P3 p3, int limit) {
		for (int i = 0; i < limit && p3.mem.Read(p3.regs.reg[PC]) != FIM; i++)
			p3.Instruction();
	}
}
