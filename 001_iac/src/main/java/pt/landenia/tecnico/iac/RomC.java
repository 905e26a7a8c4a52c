package pt.landenia.tecnico.iac;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Control ROM: 512 microinstructions of 32 bits. romC holds the words, mem the decoded
 * microinstructions that P3.Clock runs.
 *
 * Bit layout, by bit 31 (F):
 *
 * <pre>
 * F=0: 31 F=0 | 30-29 M5 | 28 SR1 | 27 SR2 | 26 MRB | 25-22 RB | 21 MAD | 20-17 RAD | 16 M2 |
 *      15 MA | 14 MB | 13-12 MD | 11-7 CALU | 6 WR | 5 WM | 4-1 FM (Z C N O) | 0 unused
 * F=1: 31 F=1 | 30-29 M5 | 28 SR1 | 27 SR2 | 26 LS | 25-23 MCOND | 22 CC | 21-13 CONST_NA |
 *      12 MAD | 11-8 RAD | 7 M2 | 6-5 MD | 4 WR | 3 LF | 2 LI | 1-0 unused
 * </pre>
 *
 * The default microprogram keeps these conventions: R8 holds the operand (the destination's
 * value for two operands), R13 the source's value, R12 the address of a memory operand, and R9,
 * R10, R11 are scratch; reading memory through R9 gives the interrupt vector instead. ROM B's
 * routines return through SBR; its write-back routines (SR1) write R8 and end the instruction.
 */
public class RomC {

	int[] romC;
	Micro[] mem;

	/**
	 * Sets the default microprogram, then decodes it.
	 */
	public RomC() {
		romC = new int[Constants.N_POS_ROM_CONTROL];
		mem = new Micro[Constants.N_POS_ROM_CONTROL];
		romC[0x000] = 0x81805f04; // RI <- M[PC]; CAR <- 002h if INTR and E
		romC[0x001] = 0x403e02c0; // PC <- PC + 1; CAR <- ROM A[opcode]
		romC[0x002] = 0x8009f930; // R9 <- interrupt vector; CAR <- 04Fh
		romC[0x00a] = 0x20308c40; // R8 <- R[IR1]; return
		romC[0x00b] = 0x00388c40; // R12 <- R[IR1]
		romC[0x00c] = 0x27309040; // R8 <- M[R12]; return
		romC[0x00d] = 0x07f09040; // R8 <- M[PC]
		romC[0x00e] = 0x203e02c0; // PC <- PC + 1; return
		romC[0x00f] = 0x07f89040; // R12 <- M[PC]
		romC[0x010] = 0x003e02c0; // R15 <- R15 + 1
		romC[0x011] = 0x00380040; // R12 <- R12 + R[IR1]
		romC[0x012] = 0x27309040; // R8 <- M[R12]; return
		romC[0x013] = 0x00308c40; // R8 <- R[IR1]
		romC[0x014] = 0x203b8c40; // R13 <- R[IR2]; return
		romC[0x015] = 0x00318c40; // R8 <- R[IR2]
		romC[0x016] = 0x203a8c40; // R13 <- R[IR1]; return
		romC[0x017] = 0x00388c40; // R12 <- R[IR1]
		romC[0x018] = 0x07309040; // R8 <- M[R12]
		romC[0x019] = 0x203b8c40; // R13 <- R[IR2]; return
		romC[0x01a] = 0x00388c40; // R12 <- R[IR1]
		romC[0x01b] = 0x073a9040; // R13 <- M[R12]
		romC[0x01c] = 0x20318c40; // R8 <- R[IR2]; return
		romC[0x01d] = 0x07f09040; // R8 <- M[R15]
		romC[0x01e] = 0x003e02c0; // R15 <- R15 + 1
		romC[0x01f] = 0x203b8c40; // R13 <- R[IR2]; return
		romC[0x020] = 0x07fa9040; // R13 <- M[R15]
		romC[0x021] = 0x003e02c0; // R15 <- R15 + 1
		romC[0x022] = 0x20318c40; // R8 <- R[IR2]; return
		romC[0x023] = 0x07f89040; // R12 <- M[R15]
		romC[0x024] = 0x003e02c0; // R15 <- R15 + 1
		romC[0x025] = 0x00380040; // R12 <- R12 + R[IR1]
		romC[0x026] = 0x07309040; // R8 <- M[R12]
		romC[0x027] = 0x203b8c40; // R13 <- R[IR2]; return
		romC[0x028] = 0x07f89040; // R12 <- M[R15]
		romC[0x029] = 0x003e02c0; // R15 <- R15 + 1
		romC[0x02a] = 0x00380040; // R12 <- R12 + R[IR1]
		romC[0x02b] = 0x073a9040; // R13 <- M[R12]
		romC[0x02c] = 0x20318c40; // R8 <- R[IR2]; return
		romC[0x02d] = 0x06008c40; // R[destination register] <- R8
		romC[0x02e] = 0x80000000; // CAR <- 000h
		romC[0x02f] = 0x8305a000; // CAR <- 02Dh if S (two operands)
		romC[0x030] = 0x06380020; // M[R12] <- R8
		romC[0x031] = 0x80000000; // CAR <- 000h
		romC[0x032] = 0x80000000; // CAR <- 000h
		romC[0x033] = 0x80401d50; // R13 <- RE
		romC[0x034] = 0x80421b70; // R11 <- 010h
		romC[0x035] = 0x06fa0540; // R13 <- R13 OR R11
		romC[0x036] = 0x80001d08; // RE <- R13; CAR <- 000h
		romC[0x037] = 0x80401d50; // R13 <- RE
		romC[0x038] = 0x8041fb70; // R11 <- 00Fh
		romC[0x039] = 0x06fa04c0; // R13 <- R13 AND R11
		romC[0x03a] = 0x80001d08; // RE <- R13; CAR <- 000h
		romC[0x03b] = 0x04200088; // C <- carry of R0 - R0 (1)
		romC[0x03c] = 0x80000000; // CAR <- 000h
		romC[0x03e] = 0x04200008; // C <- carry of R0 + R0 (0)
		romC[0x03f] = 0x80000000; // CAR <- 000h
		romC[0x040] = 0x80401d50; // R13 <- RE
		romC[0x041] = 0x80409b70; // R11 <- 004h
		romC[0x042] = 0x06fa05c0; // R13 <- R13 XOR R11
		romC[0x043] = 0x80001d08; // RE <- R13; CAR <- 000h
		romC[0x044] = 0x003c02c0; // R14 <- R14 + 1
		romC[0x045] = 0x07be9040; // R15 <- M[R14]
		romC[0x046] = 0x80000000; // CAR <- 000h
		romC[0x047] = 0x003c02c0; // R14 <- R14 + 1
		romC[0x048] = 0x07be9040; // R15 <- M[R14]
		romC[0x049] = 0x003c02c0; // R14 <- R14 + 1
		romC[0x04a] = 0x07ba9040; // R13 <- M[R14]
		romC[0x04b] = 0x80001d08; // RE <- R13; CAR <- 000h
		romC[0x04c] = 0x0432c540; // R9 <- RI
		romC[0x04d] = 0x805ffb70; // R11 <- 0FFh
		romC[0x04e] = 0x06f204c0; // R9 <- R9 AND R11
		romC[0x04f] = 0x80401d50; // R13 <- RE
		romC[0x050] = 0x077c0260; // M[SP] <- R13; SP <- SP - 1
		romC[0x051] = 0x07fc0260; // M[SP] <- PC; SP <- SP - 1
		romC[0x052] = 0x8041fb70; // R11 <- 00Fh
		romC[0x053] = 0x06fa04c0; // R13 <- R13 AND R11
		romC[0x054] = 0x80221d08; // RE <- R13 (E cleared); CAR <- 110h
		romC[0x055] = 0x003c02c0; // R14 <- R14 + 1
		romC[0x056] = 0x07be9040; // R15 <- M[R14]
		romC[0x057] = 0x043ac540; // R13 <- RI
		romC[0x058] = 0x807ffb70; // R11 <- 1FFh
		romC[0x059] = 0x06f48440; // R10 <- NOT R11 (FE00h)
		romC[0x05a] = 0x8023a000; // CAR <- 11Dh
		romC[0x05b] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x05c] = 0x00300440; // R8 <- NOT R8
		romC[0x05d] = 0x703002de; // R8 <- R8 + 1 [Z C N O]; write back
		romC[0x05e] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x05f] = 0x703002de; // R8 <- R8 + 1 [Z C N O]; write back
		romC[0x060] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x061] = 0x7030025e; // R8 <- R8 - 1 [Z C N O]; write back
		romC[0x062] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x063] = 0x70300454; // R8 <- NOT R8 [Z N]; write back
		romC[0x064] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x065] = 0x063c0260; // M[SP] <- R8; SP <- SP - 1
		romC[0x066] = 0x80000000; // CAR <- 000h
		romC[0x067] = 0xe4000000; // operand address -> R12 (ROM B)
		romC[0x068] = 0x003c02c0; // R14 <- R14 + 1
		romC[0x069] = 0x77b09040; // R8 <- M[SP]; write back
		romC[0x06a] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x06b] = 0x8422a000; // call 115h (shift count)
		romC[0x06c] = 0x808e0000; // CAR <- 070h if z
		romC[0x06d] = 0x0030085c; // R8 <- SHR R8 [Z C N]
		romC[0x06e] = 0x06fa00c0; // R13 <- R13 - R11
		romC[0x06f] = 0x80cda000; // CAR <- 06Dh if not z
		romC[0x070] = 0xf0000000; // write back R8 (ROM B)
		romC[0x071] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x072] = 0x8422a000; // call 115h (shift count)
		romC[0x073] = 0x808ee000; // CAR <- 077h if z
		romC[0x074] = 0x003008dc; // R8 <- SHL R8 [Z C N]
		romC[0x075] = 0x06fa00c0; // R13 <- R13 - R11
		romC[0x076] = 0x80ce8000; // CAR <- 074h if not z
		romC[0x077] = 0xf0000000; // write back R8 (ROM B)
		romC[0x078] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x079] = 0x8422a000; // call 115h (shift count)
		romC[0x07a] = 0x808fc000; // CAR <- 07Eh if z
		romC[0x07b] = 0x0030095c; // R8 <- SHRA R8 [Z C N]
		romC[0x07c] = 0x06fa00c0; // R13 <- R13 - R11
		romC[0x07d] = 0x80cf6000; // CAR <- 07Bh if not z
		romC[0x07e] = 0xf0000000; // write back R8 (ROM B)
		romC[0x07f] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x080] = 0x8422a000; // call 115h (shift count)
		romC[0x081] = 0x80916000; // CAR <- 08Bh if z
		romC[0x082] = 0x04348c42; // R10 <- R0 [O]
		romC[0x083] = 0x06328040; // R9 <- R8 + R8
		romC[0x084] = 0x063205c0; // R9 <- R9 XOR R8
		romC[0x085] = 0x06740540; // R10 <- R10 OR R9
		romC[0x086] = 0x003009dc; // R8 <- SHLA R8 [Z C N]
		romC[0x087] = 0x06fa00c0; // R13 <- R13 - R11
		romC[0x088] = 0x80d06000; // CAR <- 083h if not z
		romC[0x089] = 0x003408c0; // R10 <- SHL R10
		romC[0x08a] = 0x81234000; // CAR <- 11Ah if c
		romC[0x08b] = 0xf0000000; // write back R8 (ROM B)
		romC[0x08c] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x08d] = 0x8422a000; // call 115h (shift count)
		romC[0x08e] = 0x80924000; // CAR <- 092h if z
		romC[0x08f] = 0x00300a5c; // R8 <- ROR R8 [Z C N]
		romC[0x090] = 0x06fa00c0; // R13 <- R13 - R11
		romC[0x091] = 0x80d1e000; // CAR <- 08Fh if not z
		romC[0x092] = 0xf0000000; // write back R8 (ROM B)
		romC[0x093] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x094] = 0x8422a000; // call 115h (shift count)
		romC[0x095] = 0x80932000; // CAR <- 099h if z
		romC[0x096] = 0x00300adc; // R8 <- ROL R8 [Z C N]
		romC[0x097] = 0x06fa00c0; // R13 <- R13 - R11
		romC[0x098] = 0x80d2c000; // CAR <- 096h if not z
		romC[0x099] = 0xf0000000; // write back R8 (ROM B)
		romC[0x09a] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x09b] = 0x8422a000; // call 115h (shift count)
		romC[0x09c] = 0x80940000; // CAR <- 0A0h if z
		romC[0x09d] = 0x00300b5c; // R8 <- RORC R8 [Z C N]
		romC[0x09e] = 0x06fa00c0; // R13 <- R13 - R11
		romC[0x09f] = 0x80d3a000; // CAR <- 09Dh if not z
		romC[0x0a0] = 0xf0000000; // write back R8 (ROM B)
		romC[0x0a1] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x0a2] = 0x8422a000; // call 115h (shift count)
		romC[0x0a3] = 0x8094e000; // CAR <- 0A7h if z
		romC[0x0a4] = 0x00300bdc; // R8 <- ROLC R8 [Z C N]
		romC[0x0a5] = 0x06fa00c0; // R13 <- R13 - R11
		romC[0x0a6] = 0x80d48000; // CAR <- 0A4h if not z
		romC[0x0a7] = 0xf0000000; // write back R8 (ROM B)
		romC[0x0a8] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0a9] = 0x77708c40; // R8 <- R13; write back
		romC[0x0aa] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0ab] = 0x805ffb70; // R11 <- 0FFh
		romC[0x0ac] = 0x063a05c0; // R13 <- R13 XOR R8
		romC[0x0ad] = 0x06fa04c0; // R13 <- R13 AND R11
		romC[0x0ae] = 0x777005c0; // R8 <- R8 XOR R13; write back
		romC[0x0af] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0b0] = 0x805ffb70; // R11 <- 0FFh
		romC[0x0b1] = 0x077005c0; // R8 <- R8 XOR R13
		romC[0x0b2] = 0x06f004c0; // R8 <- R8 AND R11
		romC[0x0b3] = 0x777005c0; // R8 <- R8 XOR R13; write back
		romC[0x0b4] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0b5] = 0x7770005e; // R8 <- R8 + R13 [Z C N O]; write back
		romC[0x0b6] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0b7] = 0x7770015e; // R8 <- R8 + C + R13 [Z C N O]; write back
		romC[0x0b8] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0b9] = 0x777000de; // R8 <- R8 - R13 [Z C N O]; write back
		romC[0x0ba] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0bb] = 0x777001de; // R8 <- R8 - borrow - R13 [Z C N O]; write back
		romC[0x0bc] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0bd] = 0x777004d4; // R8 <- R8 AND R13 [Z N]; write back
		romC[0x0be] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0bf] = 0x77700554; // R8 <- R8 OR R13 [Z N]; write back
		romC[0x0c0] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0c1] = 0x777005d4; // R8 <- R8 XOR R13 [Z N]; write back
		romC[0x0c2] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0c3] = 0x7770009e; // R8 - R13 [Z C N O]; write back R8 unchanged
		romC[0x0c4] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0c5] = 0x07700494; // R8 AND R13 [Z N]
		romC[0x0c6] = 0x80000000; // CAR <- 000h
		romC[0x0ca] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0cb] = 0x06328c40; // R9 <- R8
		romC[0x0cc] = 0x07708c40; // R8 <- R13
		romC[0x0cd] = 0x067a8c40; // R13 <- R9
		romC[0x0ce] = 0x80246000; // CAR <- 123h
		romC[0x0cf] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0d0] = 0x80401950; // R9 <- RE
		romC[0x0d1] = 0x04348c40; // R10 <- R0
		romC[0x0d2] = 0x80421b70; // R11 <- 010h
		romC[0x0d3] = 0x003a0808; // SHR R13 [C]
		romC[0x0d4] = 0x815ac000; // CAR <- 0D6h if not c
		romC[0x0d5] = 0x06340048; // R10 <- R10 + R8 [C]
		romC[0x0d6] = 0x00340b48; // R10 <- RORC R10 [C]
		romC[0x0d7] = 0x003a0b48; // R13 <- RORC R13 [C]
		romC[0x0d8] = 0x00360240; // R11 <- R11 - 1
		romC[0x0d9] = 0x80da6000; // CAR <- 0D3h if not z
		romC[0x0da] = 0x80243908; // RE <- R9; CAR <- 121h
		romC[0x0dd] = 0xec000000; // operands -> R8, R13 (ROM B)
		romC[0x0de] = 0x003a0c00; // R13 + 0
		romC[0x0df] = 0x80a34000; // CAR <- 11Ah if z (divide by zero)
		romC[0x0e0] = 0x80401950; // R9 <- RE
		romC[0x0e1] = 0x80401a70; // R10 <- 000h
		romC[0x0e2] = 0x80421b70; // R11 <- 010h
		romC[0x0e3] = 0x003008c8; // R8 <- SHL R8 [C]
		romC[0x0e4] = 0x00340bc8; // R10 <- ROLC R10 [C]
		romC[0x0e5] = 0x811d0000; // CAR <- 0E8h if c
		romC[0x0e6] = 0x07740080; // R10 - R13
		romC[0x0e7] = 0x815d4000; // CAR <- 0EAh if not c
		romC[0x0e8] = 0x077400c0; // R10 <- R10 - R13
		romC[0x0e9] = 0x003002c0; // R8 <- R8 + 1
		romC[0x0ea] = 0x00360240; // R11 <- R11 - 1
		romC[0x0eb] = 0x80dc6000; // CAR <- 0E3h if not z
		romC[0x0ec] = 0x80401908; // RE <- R9
		romC[0x0ed] = 0x06ba8c40; // R13 <- R10
		romC[0x0ee] = 0x00300c12; // R8 + 0 [Z O]
		romC[0x0ef] = 0x80246000; // CAR <- 123h
		romC[0x0f8] = 0x83c00000; // CAR <- 000h if not cond
		romC[0x0f9] = 0x043ac540; // R13 <- RI
		romC[0x0fa] = 0x8047fb70; // R11 <- 03Fh
		romC[0x0fb] = 0x06fa04c0; // R13 <- R13 AND R11
		romC[0x0fc] = 0x80441b70; // R11 <- 020h
		romC[0x0fd] = 0x06fa05c0; // R13 <- R13 XOR R11
		romC[0x0fe] = 0x06fa00c0; // R13 <- R13 - R11 (d, sign extended)
		romC[0x0ff] = 0x077e0040; // PC <- PC + R13
		romC[0x100] = 0x80000000; // CAR <- 000h
		romC[0x102] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x103] = 0x063e8c40; // R15 <- R8
		romC[0x104] = 0x80000000; // CAR <- 000h
		romC[0x105] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x106] = 0x83c00000; // CAR <- 000h if not cond
		romC[0x107] = 0x063e8c40; // R15 <- R8
		romC[0x108] = 0x80000000; // CAR <- 000h
		romC[0x109] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x10a] = 0x07fc0260; // M[SP] <- PC; SP <- SP - 1
		romC[0x10b] = 0x063e8c40; // R15 <- R8
		romC[0x10c] = 0x80000000; // CAR <- 000h
		romC[0x10d] = 0xe4000000; // operand -> R8 (ROM B)
		romC[0x10e] = 0x83c00000; // CAR <- 000h if not cond
		romC[0x10f] = 0x80214000; // CAR <- 10Ah
		romC[0x110] = 0x807ffd70; // R13 <- 1FFh
		romC[0x111] = 0x003a0440; // R13 <- NOT R13 (FE00h)
		romC[0x112] = 0x067a0040; // R13 <- R13 + R9
		romC[0x113] = 0x077e9040; // R15 <- M[R13]
		romC[0x114] = 0x80000000; // CAR <- 000h
		romC[0x115] = 0x807c1b70; // R11 <- 1E0h
		romC[0x116] = 0x06f60040; // R11 <- R11 + R11 (03C0h)
		romC[0x117] = 0x043ac540; // R13 <- RI
		romC[0x118] = 0x06fa04c0; // R13 <- R13 AND R11
		romC[0x119] = 0xa0081b70; // R11 <- 040h; return
		romC[0x11a] = 0x043282c0; // R9 <- R0 + 1
		romC[0x11b] = 0x00320a40; // R9 <- ROR R9 (8000h)
		romC[0x11c] = 0x76600082; // R0 - R9 [O]; write back
		romC[0x11d] = 0x06b600c0; // R11 <- R11 - R10 (03FFh)
		romC[0x11e] = 0x06fa04c0; // R13 <- R13 AND R11
		romC[0x11f] = 0x077c0040; // SP <- SP + R13
		romC[0x120] = 0x80000000; // CAR <- 000h
		romC[0x121] = 0x06b08c40; // R8 <- R10
		romC[0x122] = 0x07740550; // R10 <- R10 OR R13 [Z]
		romC[0x123] = 0x8324a000; // CAR <- 125h if S
		romC[0x124] = 0x77418c40; // R[IR2] <- R13; write back
		romC[0x125] = 0x06008c40; // R[IR2] <- R8
		romC[0x126] = 0x82252000; // CAR <- 129h if M is a memory mode
		romC[0x127] = 0x07418c40; // R[IR1] <- R13
		romC[0x128] = 0x80000000; // CAR <- 000h
		romC[0x129] = 0x07780020; // M[R12] <- R13
		romC[0x12a] = 0x80000000; // CAR <- 000h
		InitMicro();
	}

	/**
	 * Decodes every word of romC into mem.
	 */
	void InitMicro() {
		for (int i = 0; i < Constants.N_POS_ROM_CONTROL; i++) mem[i] = decode(romC[i]);
	}

	static Micro decode(int word) {
		Micro m = new Micro();
		m.F = (word >>> 31) != 0;
		m.M5 = (short) ((word >>> 29) & 3);
		m.SR1 = ((word >>> 28) & 1) != 0;
		m.SR2 = ((word >>> 27) & 1) != 0;
		if (!m.F) {
			m.MRB = ((word >>> 26) & 1) != 0;
			m.RB = (short) ((word >>> 22) & 0xF);
			m.MAD = ((word >>> 21) & 1) != 0;
			m.RAD = (short) ((word >>> 17) & 0xF);
			m.M2 = ((word >>> 16) & 1) != 0;
			m.MA = ((word >>> 15) & 1) != 0;
			m.MB = ((word >>> 14) & 1) != 0;
			m.MD = (short) ((word >>> 12) & 3);
			m.CALU = (short) ((word >>> 7) & 0x1F);
			m.WR = ((word >>> 6) & 1) != 0;
			m.WM = ((word >>> 5) & 1) != 0;
			m.FM = (short) ((word >>> 1) & 0xF);
		} else {
			m.LS = ((word >>> 26) & 1) != 0;
			m.MCOND = (short) ((word >>> 23) & 7);
			m.CC = ((word >>> 22) & 1) != 0;
			m.CONST_NA = (short) ((word >>> 13) & 0x1FF);
			m.MAD = ((word >>> 12) & 1) != 0;
			m.RAD = (short) ((word >>> 8) & 0xF);
			m.M2 = ((word >>> 7) & 1) != 0;
			m.MD = (short) ((word >>> 5) & 3);
			m.WR = ((word >>> 4) & 1) != 0;
			m.LF = ((word >>> 3) & 1) != 0;
			m.LI = ((word >>> 2) & 1) != 0;
		}
		return m;
	}

	/**
	 * Builds a text dump with one line per address, e.g. "005 80000000".
	 */
	String getRomC() {
		StringBuilder text = new StringBuilder("ROM Controlo\n");
		for (int i = 0; i < Constants.N_POS_ROM_CONTROL; i++) text.append(String.format("%03x %08x\n", i, romC[i]));
		return text.toString();
	}

	/**
	 * Reads hex "<address> <data>" lines as loadRomA does, and decodes each word as it is stored,
	 * so the loaded microinstructions are the ones that run. The first bad line shows an error and
	 * stops loading; lines applied before it stay.
	 */
	void loadRomC(String fileRomC) {
		try (BufferedReader reader = new BufferedReader(new FileReader(fileRomC))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.isEmpty())
					continue;
				int address;
				long data;
				String[] ls = line.split(" ");
				try {
					address = Integer.parseInt(ls[0], 16);
					data = Long.parseLong(ls[1], 16);
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
					JFrame frame = new JFrame("Erro");
					JOptionPane.showMessageDialog(frame, "Linha mal formatada:\n" + line + "\n\nFormato esperado:\n<endereço> <conteúdo>\n(ambos valores em hexadecimal, sem h no final)", "Erro", JOptionPane.ERROR_MESSAGE);
					return;
				}
				if (address < 0 || address > 511) {
					JFrame frame = new JFrame("Erro");
					JOptionPane.showMessageDialog(frame, "Endereço inválido, deverá estar entre 0 e 511.", "Erro", JOptionPane.ERROR_MESSAGE);
					return;
				}
				if (data < 0 || data > 0xFFFFFFFFL) {
					JFrame frame = new JFrame("Erro");
					JOptionPane.showMessageDialog(frame, "Conteúdo inválido, deverá ter no máximo 8 dígitos hexadecimais.", "Erro", JOptionPane.ERROR_MESSAGE);
					return;
				}
				romC[address] = (int) data;
				mem[address] = decode(romC[address]);
			}
		} catch (FileNotFoundException ex) {
			JFrame frame = new JFrame("Erro");
			JOptionPane.showMessageDialog(frame, "Ficheiro não existente: " + ex, "Erro", JOptionPane.ERROR_MESSAGE);
		} catch (IOException ex) {
			JFrame frame = new JFrame("Erro");
			JOptionPane.showMessageDialog(frame, "Erro ao ler ficheiro: " + ex, "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}
}
