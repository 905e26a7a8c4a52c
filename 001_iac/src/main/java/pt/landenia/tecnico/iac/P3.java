package pt.landenia.tecnico.iac;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Microprogrammed CPU simulator: each call to Clock executes one microinstruction from ROM C, and
 * CAR returning to 0 marks the end of a machine instruction.
 */
public class P3 {

	Texto texto;
	IO io;
	Memory mem = new Memory();
	Registers regs = new Registers();
	RomA romA = new RomA();
	RomB romB = new RomB();
	RomC romC = new RomC();
	int clock = 0;
	int instructions = 0;
	boolean running = false;
	private Timer timer;
	private int timerCount = 0;
	private boolean timerActive = false;

	public P3 (Texto textWindow, IO ioWindow) {
		texto = textWindow;
		io = ioWindow;
		timer = new Timer();
		reset();
	}

	/**
	 * Runs microinstructions until CAR is back at 0. This only terminates if the microcode always
	 * jumps back to address 0.
	 */
	void Instruction() {

		do 
			Clock();
		while(regs.CAR != 0);
	}

	/**
	 * One clock tick: fetch the microinstruction at CAR, pick the next CAR, read the register
	 * operands, then run the data path.
	 */
	void Clock() {

		clock++;

		Micro micro = romC.mem[regs.CAR];

		/* calculate next register uCAR */ 																																// calcular o endereço
		if (micro.F && micro.LS) regs.SBR = (short) (regs.CAR + 1); 																									// se precisar de alterar o SBR, preparar essa alteração
		
		// SBR was set above from the current CAR+1, before this switch overwrites CAR. Moving that
		// line below would store the wrong return address.
		switch (micro.M5) {
			case 0:	if (!micro.F)	// LD
				regs.CAR++;
			else { 																																//updates CAR register
				boolean cond = compute_condition(micro.MCOND, micro.CC); 																			// verificar se condição é satisfeita
				regs.CAR = (short) (cond?micro.CONST_NA:(regs.CAR+1)); 
			}
				break;
			// Microsubroutine return to the address saved in SBR.
			case 1: regs.CAR = regs.SBR; break;
			// ROM A maps the opcode to the start of its microprogram.
			case 2: regs.CAR = romA.mem[mem.getOP(regs.RI)]; break; // verificar
			// ROM B maps the addressing mode to its operand-fetch microcode.
			case 3: regs.CAR = handle_RomB(micro.SR1, micro.SR2); break; // verificar
			default:
				JFrame frame = new JFrame ("Erro");
				JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido no campo MS passado para a unidade de controlo: " + micro.M5, "Erro", JOptionPane.ERROR_MESSAGE); 
				System.exit (1);
				break;
		}

		/* read data from register file */
		short selB;
		// The B operand register comes from the microinstruction, the instruction's register
		// field, or its mode register.
		if (micro.MRB) selB = micro.RB; // register file
		else if (micro.M2) selB = mem.getRegReg(regs.RI); // from instruction
		else selB = mem.getRegModo(regs.RI); // from mode

		// When S differs from M2, opcode bit 32 chooses between the register field and the mode
		// register for the A/destination operand.
		short selAD;
		if (micro.MAD) selAD = micro.RAD; // register file
		else if (mem.getS(regs.RI) ^ micro.M2) { // source
			// from RB or Modo
			if ((mem.getOP(regs.RI) & 32) != 0) selAD = mem.getRegReg(regs.RI);// para dest indirect
			else selAD = mem.getRegModo(regs.RI);
		} else selAD = mem.getRegModo(regs.RI); // from mode

		/* Circuito de Dados execution */
		compute(micro.F,selAD,selB,micro.MA,micro.MB,micro.MD,micro.CALU,micro.WR,micro.WM,micro.LF,micro.FM, micro.CONST_NA, micro.LI);

		// Counted after the data path runs, so an instruction is only counted once its last
		// microinstruction has finished.
		if (regs.CAR == 0) instructions++;


	}

	/**
	 * MCOND picks the tested signal, and the final XOR with CC inverts it.
	 */
	boolean compute_condition(short MCOND,boolean CC) {

		boolean condition = false;

		switch (MCOND) {
			case 0: condition = true; break;		// constante 1
			case 1: condition = regs.test_uRE(3); break; // uRE z
			case 2: condition = regs.test_uRE(2); break; // uRE c
			case 3: condition = regs.INTR && regs.test_RE(4); break; // Interrupt pending
			case 4: condition = (mem.getModo(regs.RI) & 1) != 0; break; // (DIR)
			case 5: condition = (mem.getModo(regs.RI) & 2) != 0; break; // (IND)
			case 6: condition = mem.getS(regs.RI) && (mem.getOP(regs.RI) & 48) == 32; break; // RTI/RTS
			// Instruction condition field: bits 3..1 select the flag and bit 0 negates it. For
			// example, 0x3 tests C and then inverts it.
			case 7: switch ((mem.getCond(regs.RI) & 14) >> 1) {
						case 0: condition = regs.test_RE(3); break; // Z
						case 1: condition = regs.test_RE(2); break; // C
						case 2: condition = regs.test_RE(1); break; // N
						case 3: condition = regs.test_RE(0); break; // O
						case 4: condition = !regs.test_RE(3) && !regs.test_RE(1); break; // HI
						case 5: condition = regs.INTR; break; // INTR
						case 6: condition = regs.test_RE(4); break; // E
						default: // Erro
							JFrame frame = new JFrame ("Erro");
							JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido para condição de salto: " + mem.getCond(regs.RI), "Erro", JOptionPane.ERROR_MESSAGE); 
							System.exit (1);
					}
					condition ^= (mem.getCond(regs.RI) & 1) != 0; // lowest bit negates the condition
					break; // Instruction conditional
			default: 
				JFrame frame = new JFrame ("Erro");
				JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido no campo MCOND: " + MCOND, "Erro", JOptionPane.ERROR_MESSAGE); 
				System.exit (1);
		}

		return (condition ^ CC);

	}


	/**
	 * ROM B address is the mode bits with bit 4 (SR1), 8 (SR2) or 12 (SR2 with S) OR'd in. For
	 * example, mode 1 with SR2 and S set gives address 13.
	 */
	short handle_RomB(boolean SR1,boolean SR2) {

		short mapROM_addr = mem.getModo(regs.RI);

		if (SR2) {
			if (mem.getS(regs.RI)) mapROM_addr |= 12;
			else mapROM_addr |= 8;
		}
		else if (SR1) mapROM_addr |= 4;

		return romB.mem[mapROM_addr];

	}


	/* Given micro instructions and values, execute instruction, update registers */
	void compute(boolean F,short selAD,short selB,boolean MA,boolean MB,short MD,short CALU,boolean WR,boolean WM,boolean LF, short FM,  short CONST, boolean LI) {

		int opA = 0;
		int opB = 0;
		int result = 0;

		if (selAD > 16) {
			JFrame frame = new JFrame ("Erro");
			JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido de selAD passado para circuito de dados: " + selAD, "Erro", JOptionPane.ERROR_MESSAGE); 
			System.exit (1);
		}
		opA = regs.reg[selAD];

		// Only F=0 microinstructions use the B bus. MA routes B onto A, and MB replaces B with the
		// instruction register.
		if (!F) {
			if (selB > 16) {
				JFrame frame = new JFrame ("Erro");
				JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido de selB passado para circuito de dados: " + selB, "Erro", JOptionPane.ERROR_MESSAGE);
				System.exit (1);
			}
			opB = regs.reg[selB];
			if (MA) opA = opB; 
			if (MB) opB = regs.RI;
		}

		switch (MD) {
		case 0:
			if (F && WR) {
				JFrame frame = new JFrame ("Erro");
				JOptionPane.showMessageDialog (frame, "Erro no microcódigo, MD=0 com F=1!", "Erro", JOptionPane.ERROR_MESSAGE);
				System.exit (1);
			}			
			result = ALU(opA,opB,CALU); 
			break;
		// Reading with register 9 on the A bus fetches the pending interrupt vector instead of
		// memory.
		case 1: 
			// L r,I -- enderreço de leitura no barramento A (selAD)
			if (selAD == 9) result = get_ivad();
			else result = read_mem(opA & 0xFFFF); 	
			break;
		case 2: result = regs.RE; break;
		case 3: result = CONST; break; // constante operação
		default:
			JFrame frame = new JFrame ("Erro");
			JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido de MD passado para circuito de dados: " + MD, "Erro", JOptionPane.ERROR_MESSAGE); 
			System.exit (1);
		}

		if (!F) {
			// Only the flags selected by FM are copied from the ALU flags. For example, FM=0x0C
			// updates Z and C and keeps E, N and O.
			regs.RE = (regs.RE & ~FM) | (regs.uRE & FM);
			// WM -- Escreve operando B no operando a partir do address com barramento de endereços
			if (WM) write_mem(opA & 0xFFFF,opB & 0xFFFF);  // write memory
		} else {
			// LF reloads all five flags, E Z C N O, from the register's low 5 bits.
			if (LF) regs.RE = regs.reg[selAD] & 0x1F;
			if (LI) regs.RI = mem.Read(opA & 0xFFFF);
		}

		// write result operation
		if (WR && selAD != 0) {
			// The selAD != 0 guard keeps R0 at zero, since reset is the only other write to it.
			regs.reg[selAD] = result;
		} 

	}

	/**
	 * 16-bit ALU on int values. The flags go to uRE, not RE, and compute copies them later through
	 * FM.
	 */
	int ALU(int opA,int opB,int CULA) {
		boolean overflow = false;
		boolean carry = false;
		int result;
		boolean old_carry = (regs.RE & 4) != 0;

		// Some operation codes depend on the current C flag. This remap must happen before the
		// INC/DEC rewrite below.
		if (old_carry) switch (CULA) { // ALU interprets instruction differently, Ax,Bx -> Cx
		case 3: CULA=1; break; // 3-x=1
		case 6: CULA=24; break;  // LSR -> RRA 
		case 7: CULA=2; opB=0; break; // LSL -> ADA A + 'C'
		}
		else switch (CULA) {
		case 2: CULA=0; break; // 2 is ~ 0
		case 6: CULA=3; opB=0; break; // LSR -> RRL
		case 7: CULA=24; break; // LSL -> RLA
		}

		// DEC and INC reuse the extra-1 SUB and ADD with opB=0. For example, INC 0x0005 gives
		// 0x0006.
		switch (CULA) {
		case 4: CULA=3; opB=0; break; // DEC is SUB[3] 0
		case 5: CULA=2; opB=0; break; // INC is ADD[2] 0
		}

		switch (CULA) { // Cx,Dx -> Cx
		case 8:
		case 12: result = (~opA); break; // NOT Ra
		case 9:
		case 13: result = opA & opB; break; // AND Ra,Rb
		case 10:
		case 14: result = opA | opB; break; // ORR Ra,Rb
		case 11:
		case 15: result = opA ^ opB;
		break; // XOR Ra,Rb
		case 16: carry = (opA & 1) == 1; result=(opA >> 1) & 0xFFFF; break;        // shift 1 right
		case 17: carry = (opA & 0x8000) != 0; result=(opA << 1) & 0xFFFF; break;       // shift 1 left
		case 18: carry = (opA & 1) == 1; result=(opA >> 1) & 0xFFFF; result|=(opA&0x8000); break;     // shift arithmetic 1 right, MSB kept (ALU)
		case 19: carry = (opA & 0x8000) != 0; result=(opA << 1) & 0xFFFF; if (((opA^result) & 0x8000) != 0) overflow=true;  break;     // shift arithmetic 1 left (ALU)
		case 20: carry = (opA & 1) == 1; result=rotate_right(opA); break;  // rotate 1 right
		case 21: carry = (opA & 0x8000) != 0; result=rotate_left(opA); break;    // rotate 1 left
		case 22: result=rotate_right_carry(opA,old_carry); carry=old_carry; break;   // rotate 1 right with C
		case 23: result=rotate_left_carry(opA,old_carry); carry=old_carry; break;    // rotate 1 left with C
		case 3: // SUB with extra 1: adjust an operand by one, then fall through to SUB
			// Subtracting one extra by decrementing opA or incrementing opB. For example, opA=5,
			// opB=2 gives 4-2=2.
			if (opA != 0x8000 && opA != 0) opA--;
			else if (opB != 0x7FFF && opB != 0xFFFF) opB++;
			else {
				// neither operand can be adjusted without wrapping
				if (opB == 0x7FFF) {
					if (opA == 0x8000) { result = 0; overflow=true; carry=true; }
					else { result = 0x8000; overflow=false; carry=false; }
				} else { result = opA; overflow=false; carry=false; }
				break;
			}
		// Example: 0x8000-0x0001 gives 0x7FFF with overflow, because the operand signs differ and
		// the result sign differs from opA.
		case 1: result = opA - opB; if (((opA ^ opB) & 0x8000) != 0 && ((result ^ opA) & 0x8000) != 0) overflow=true;  if ( ((opA & (~opB)) & 0x8000) != 0 || ((~(opA ^ opB)) & (~result) & 0x8000) != 0) carry=true; break; // SUB Ra,Rb
		case 2: // ADD with extra 1: adjust an operand by one, then fall through to ADD
			if (opA != 0x7FFF && opA != 0xFFFF) opA++;
			else if (opB != 0x7FFF && opB != 0xFFFF) opB++;
			else {
				// neither operand can be adjusted without wrapping
				if (opA == 0x7FFF) {
					if (opB == 0x7FFF) { result = opA + opB + 1; overflow=true; carry=false; }
					else { result = 0x7FFF; overflow=false; carry=true; }
				} else { result = opB; overflow=false; carry=true; }
				break;
			}
		// Example: 0x7FFF+0x0001 gives 0x8000 with overflow, because the operand signs match and
		// the result sign changed.
		case 0: result = opA + opB; if ((~(opA ^ opB) & 0x8000) != 0 && ((result ^ opA) & 0x8000) != 0) overflow=true; if (((opA & opB)&0x8000) != 0 || (((opA^opB) & 0x8000) != 0 && result==0)) carry=true; break; // ADD Ra,Rb
		default: result = opA; break;
		}

		// Negative or wide int results wrap here. For example, 0-6 gives 0xFFFA.
		result &= 0xFFFF;

		// Update alu E status register
		regs.uRE = 0;
		// uRE bit order matches RE and test_RE: Z=8, C=4, N=2, O=1.
		if (result == 0) regs.uRE |= 0x8; // zero
		if ((result & 0x8000) != 0) regs.uRE |= 0x2; // negative
		if (overflow) regs.uRE |= 0x1; // overflow
		if ( carry ) regs.uRE |= 0x4; // carry

		return result;
	}

	// get interrupt vector
	short get_ivad() {
		short iv = 0;
		int i;
		// The highest-numbered pending, unmasked vector wins and is cleared.
		for (i=15;i>=0;i--) if (regs.IVAD[i] & regs.intMask[i]) { regs.IVAD[i]=false; iv=(short)i; break; }
		if (i < 0) { 
			JFrame frame = new JFrame ("Erro");
			JOptionPane.showMessageDialog (frame, "Erro interno! INTR=1 sem interrupções pendentes!", "Erro", JOptionPane.ERROR_MESSAGE);
			System.exit (1);
		}
		regs.INTR=false;
		// INTR stays set only if another lower pending, unmasked vector remains.
		for (;i>=0;i--) if (regs.IVAD[i] & regs.intMask[i]) regs.INTR=true;
		return iv;
	}

	int rotate_left(int operand) {
		int result = operand;
		result &= 0xFFFF; 
		result=result << 1;
		if ((result & 0x10000) != 0) result|=1; // rotate carry
		result &= 0xFFFF;
		return result;
	}

	int rotate_right(int operand) {
		int result = operand;
		result &= 0xFFFF;
		if ((result & 1) != 0) result|=0x10000;   // rotate carry
		result=result >> 1;
		return result;
	}

	int rotate_left_carry(int operand,boolean carry) {
		int result = operand;
		result &= 0xFFFF;
		result=result << 1;
		// set 1 zero lsb with rotate from C
		if (carry) result|=1;
		else result&=(~1);
		carry = (result & 0x10000) != 0; // update C 
		result &= 0xFFFF;
		return result;
	}

	int rotate_right_carry(int operand,boolean carry) {
		int result = operand;
		result &= 0xFFFF;
		// set 1 zero msb with rotate from C
		if (carry) result|=0x10000; 
		carry = (result & 0x1) != 0; // update C 
		result=result >> 1;
		return result;
	}

	int read_mem(int address) {
		int data = 0;

		if (address >= 0xFF00) switch (address) {
		case 0xFFF9: data=io.ReadSwitches(); break;
		case 0xFFFD: data=(texto.lastKey != 0)?1:0; break;
		// Reading the key data register consumes the key, while 0xFFFD only reports whether one is
		// waiting.
		case 0xFFFF: data=texto.lastKey; texto.lastKey = '\0'; break;			
		case 0xFFF6: data=timerCount; break;
		case 0xFFF7: data=timerActive?1:0; break;
		case 0xFFFA: data=read_mask(); break;
		// Unmapped I/O addresses read as -1. Plain memory is never read at 0xFF00 and above.
		default: data=-1;
		}
		else data=mem.Read(address);

		return data;
	}

	// Write memory or register mapped addresses
	void write_mem(int address,int data) {
		if (address >= 0xFF00) switch (address) {				
		// 7-segment display and LCD
		case 0xFFF0: io.Write7Seg(3,data); break;
		case 0xFFF1: io.Write7Seg(2,data); break;
		case 0xFFF2: io.Write7Seg(1,data); break;
		case 0xFFF3: io.Write7Seg(0,data); break;
		case 0xFFF4: io.WriteLCDText(1,data); break;
		case 0xFFF5: io.WriteLCDText(0,data); break;
		// LEDs
		case 0xFFF8: io.WriteLEDs(data); break;
		// master interrupting module - timer e mask
		case 0xFFF6: timerCount=data; break;
		case 0xFFF7: timer(data); break;
		case 0xFFFA: write_mask(data); break;
		// TERMINAL / TECLADO
		case 0xFFFE: texto.WriteChar((char)(data&0xFF)); break;
		case 0xFFFC: texto.Control(data); break;
		// Writes to unmapped I/O addresses are dropped, not stored in memory.
		default: 
		}
		else {
			mem.Write(address,data);
		}
	}

	int read_mask() {
		int m=0;
		// Bit i of the result is intMask[i]. For example, only vectors 0 and 15 enabled gives
		// 0x8001.
		for (int i=15;i>=0;i--) { m=m<<1; if (regs.intMask[i]) m|=1; }
		return m;
	}

	void write_mask(int data) {
		int m=1;
		for (int i=0;i<16;i++) { regs.intMask[i]=(data & m) != 0; m = m << 1; }
		// Masking never clears INTR. Unmasking raises it if a vector was already pending.
		if (regs.INTR) return;
		for (int i=0; i < 16; i++) if (regs.IVAD[i] & regs.intMask[i]) { regs.INTR = true; return; }
	}

	void interrupt(short vector) {
		if (vector < 0 || vector >= 16) {
			JFrame frame = new JFrame ("Erro");
			JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido para vector de interrupção: " + vector, "Erro", JOptionPane.ERROR_MESSAGE);
			System.exit (1);
		}
		// The interrupt is recorded even while masked, so a later write_mask can raise INTR.
		regs.IVAD[vector] = true;
		if (regs.intMask[vector]) regs.INTR=true;
	}

	void timer(int cmd) {
		if (timerActive) {
			// A cancelled java.util.Timer cannot schedule again, so a new one replaces it.
			timer.cancel();
			timer = new Timer();
		}
		// Bit 0 starts the timer and any other value stops it. Either way the previous countdown
		// is cancelled.
		if ((cmd & 1) == 1) {
			timerActive = true;
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					intTimer();
				}
			}, 100);
		} else {
			timerActive = false;
		}
	}

	/**
	 * Runs on the Timer thread every 100 ms. When the count reaches 0 it raises vector 15 and
	 * stops; otherwise it reschedules itself.
	 */
	void intTimer() {
		timerCount--;
		if (timerCount == 0) {
			interrupt((short) 15);
			timerActive = false;
		} else {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					intTimer();
				}
			}, 100);
		}
	}

	
	void reset() {
		// Registers reset re-enables all 16 interrupt masks.
		regs.reset();
		timerCount = 0;
		timerActive = false;
		running = false;
		clock = 0;
		instructions = 0;
	}

}
