/*
 * Simulates a microprogrammed 16-bit processor together with its memory-mapped devices.
 * Instruction repeats Clock until the control address CAR returns to zero. Each Clock takes a
 * microinstruction from the C ROM, chooses the next CAR (next address, conditional jump, return
 * through SBR, or mapping through ROM A or ROM B), selects registers from the microinstruction or
 * from fields of RI, and passes everything to compute. compute runs the ALU or a memory/device
 * access, merges the micro flags uRE into RE and writes the result back. The interrupt and timer
 * methods are synchronized on this object; timer ticks arrive on another thread and only set flags
 * that Instruction turns into an interrupt between instructions.
 */
package pt.landenia.tecnico.iac;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class P3 {
	// Available for Main to be able to handle keyboard input and output of text
	Texto texto;

	// I/O board available for other classes
	IO io;

	// Memory
	Memory mem = new Memory();

	// Processor registers
	Registers regs = new Registers();

	// Control ROMs
	RomA romA = new RomA();
	RomB romB = new RomB();
	RomC romC = new RomC();

	// Current localization
	static Locale locale = Locale.getDefault();
	/**
	 * Loaded once for the default locale; every error dialog in this class takes its title and
	 * message from here.
	 */
	static ResourceBundle bundle = ResourceBundle.getBundle("resources/dialogStrings", locale);

	// Execution state
	int clock = 0;
	/**
	 * Counted in Clock each time a microcycle leaves CAR at zero, i.e. one count per completed
	 * instruction.
	 */
	int instructions = 0;
	boolean running = false;

	// Timer thread control
	private Timer timer;
	/**
	 * Countdown in ticks, written through the TIMER_UNITS port and decremented by intTimer.
	 */
	private int timerCount = 0;
	/**
	 * Volatile because the timer thread sets it while the thread that runs Instruction reads and
	 * clears it.
	 */
	private volatile boolean timerInterrupt = false;
	private boolean timerActive = false;
	

	/**
	 * Second result of the rotate-through-carry methods, read by ALU right after the call.
	 */
	boolean carry_rotate;


	/** Constructor */
	public P3(Texto textWindow, IO ioWindow) {
		// The timer must exist before reset runs, because reset calls timer(0), which may cancel
		// it.
		texto = textWindow;
		io = ioWindow;
		// Timer thread
		timer = new Timer();
		// Reset components state
		reset();
	}
	
	/** Instruction */
	void Instruction() {
		// Run one instruction
		if (timerInterrupt) {
			// A pending timer tick becomes an interrupt only here, at an instruction boundary, so
			// INTR is already set before the first microcycle of this instruction.
			interrupt(Constants.TIMER_IVAD);
			timerInterrupt = false;
		}
		// A do-while is needed because CAR is 0 at the start of every instruction; the loop ends
		// when the microprogram jumps back to address 0.
		do {
			Clock();
		} while(regs.CAR!=0);
	}

	/** Clock */
	void Clock() {
		// Clock counter
		clock++;
		
		// Get microinstruction from C-ROM
		Micro micro = romC.mem[regs.CAR];

		// Set SBR
		if (micro.F && micro.LS) regs.SBR = (short) (regs.CAR + 1);

		// Compute MAPROM or new CAR
		switch(micro.M5) {
		default:
			JFrame frame = new JFrame(bundle.getString("INTERNAL_ERROR"));
			JOptionPane.showMessageDialog(frame, bundle.getString("ERROR_BAD_M5") + micro.M5,
						      bundle.getString("INTERNAL_ERROR"), JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		case 0:
			// F false marks an execution microinstruction, which always goes on to CAR+1; with F
			// set, CAR becomes CONST_NA if the condition holds, else CAR+1 (e.g. CAR 0x10 with a
			// false condition gives 0x11).
			if (!micro.F) regs.CAR++;
			else {
				boolean cond = compute_condition(micro.MCOND, micro.CC);
				regs.CAR = (short) (cond ? micro.CONST_NA : regs.CAR + 1);
			}
			break;
		case 1:
			// Return from a microsubroutine: SBR was set to CAR+1 by an earlier jump with LS, and
			// that assignment happens before CAR is updated in the same cycle.
			regs.CAR = regs.SBR;
			break;
		case 2:
			// Maps the opcode field of RI to the first microinstruction of that instruction.
			regs.CAR = romA.mem[mem.getOP(regs.RI)];
			break;
		case 3:
			// Second mapping level, chosen by the addressing-mode bits of RI together with SR1 and
			// SR2.
			regs.CAR = handle_RomB(micro.SR1, micro.SR2);
			break;
		}

		// Compute mux B in all cases
		short selB = micro.MRB ? micro.RB : micro.M2 ? mem.getRegReg(regs.RI) : mem.getRegModo(regs.RI);

		// Compute mux AD in all cases
		short selAD = micro.MAD ? micro.RAD : (mem.getS(regs.RI) ^ micro.M2) && ((mem.getOP(regs.RI) & 0x20) != 0) ? mem.getRegReg(regs.RI) : mem.getRegModo(regs.RI);

		// Instruction execution
		compute(micro.F, selAD, selB, micro.MA, micro.MB, micro.MD, micro.CALU, micro.WR, micro.WM, micro.LF, micro.FM, micro.CONST_NA, micro.LI);

		// Instructions counter
		if (regs.CAR == 0) instructions++;
	}
	
	/** Compute condition */
	boolean compute_condition(short MCOND, boolean CC) {
		boolean condition = false;

		// MCOND 0 is always true, 1 and 2 test the micro zero and carry flags, 3 needs a pending
		// interrupt with E set, 4 and 5 test mode bits, 6 tests S with an opcode pattern, and 7
		// evaluates the jump condition coded in the instruction.
		switch (MCOND) {
		case 0:
			condition = true;
			break;
		case 1:
			condition = regs.test_uRE(Constants.uZERO);
			break;
		case 2:
			condition = regs.test_uRE(Constants.uCARRY);
			break;
		case 3:
			condition = regs.INTR && regs.test_RE(Constants.INT_EN);
			break;
		case 4:
			condition = (mem.getModo(regs.RI) & 0x01) != 0;
			break;
		case 5:
			condition = (mem.getModo(regs.RI) & 0x02) != 0;
			break;
		case 6:
			condition = mem.getS(regs.RI) && ((mem.getOP(regs.RI) & 0x30) == 0x20);
			break;
		case 7:
			// Bits 3..1 of the condition field choose the test and bit 0 inverts it (see below);
			// e.g. field 0x3 gives test 1 (carry) inverted, so it holds when carry is clear.
			switch((mem.getCond(regs.RI) & 0x0E) >> 1) {
			case 0:
				condition = regs.test_RE(Constants.ZERO);
				break;
			case 1:
				condition = regs.test_RE(Constants.CARRY);
				break;
			case 2:
				condition = regs.test_RE(Constants.NEGATIVE);
				break;
			case 3:
				condition = regs.test_RE(Constants.OVERFLOW);
				break;
			case 4:
				// True only when the last result was neither zero nor negative.
				condition = !regs.test_RE(Constants.ZERO) && !regs.test_RE(Constants.NEGATIVE);
				break;
			case 5:
				condition = regs.INTR;
				break;
			case 6:
				condition = regs.test_RE(Constants.INT_EN);
				break;
			default:
				JFrame frame = new JFrame(bundle.getString("INTERNAL_ERROR"));
				JOptionPane.showMessageDialog(frame, bundle.getString("ERROR_BAD_JUMP_COND") +
							      mem.getCond(regs.RI), bundle.getString("INTERNAL_ERROR"),
							      JOptionPane.ERROR_MESSAGE);
				System.exit(1);
			}
			condition ^= (mem.getCond(regs.RI) & 0x01) != 0;
			break;
		default:
			JFrame frame = new JFrame(bundle.getString("INTERNAL_ERROR"));
			JOptionPane.showMessageDialog(frame, bundle.getString("ERROR_BAD_MCOND") + MCOND,
						      bundle.getString("INTERNAL_ERROR"), JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}

		// CC inverts the final outcome, letting one microinstruction branch on either polarity.
		return condition ^ CC;
	}

	/** Handle RomB */
	short handle_RomB(boolean SR1, boolean SR2) {
		// Compute mux ROM address
		short mapROM_addr = mem.getModo(regs.RI);
		// SR2 takes precedence over SR1: with SR2, bit 3 is set, plus bit 2 when S is set; with
		// only SR1, bit 2 is set. E.g. mode 1, SR2 set and S clear gives address 9.
		if (SR2) {
			if (mem.getS(regs.RI)) {
				mapROM_addr |= 0xC;
			} else {
				mapROM_addr |= 0x8;
			}
		} else {
			if (SR1) mapROM_addr |= 0x4;
		}
		
		// ROM B
		return romB.mem[mapROM_addr];
		
	}

	/** Compute */
	void compute(boolean F, short selAD, short selB, boolean MA, boolean MB, short MD, short CALU, boolean WR, boolean WM, boolean LF, short FM, short CONST, boolean LI) {
		
		// Variable initialization
		int opA = 0;
		int opB = 0;
		int result = 0;

		// Read A
		if (selAD > 16) {
			JFrame frame = new JFrame(bundle.getString("INTERNAL_ERROR"));
			JOptionPane.showMessageDialog(frame, bundle.getString("ERROR_BAD_SELAD") + selAD,
						      bundle.getString("INTERNAL_ERROR"), JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
		opA = regs.reg[selAD];

		// Read B only when executing (F=0)
		if (!F) {
			if (selB > 16) {
				JFrame frame = new JFrame(bundle.getString("INTERNAL_ERROR"));
				JOptionPane.showMessageDialog(frame, bundle.getString("ERROR_BAD_SELB") + selB,
							      bundle.getString("INTERNAL_ERROR"), JOptionPane.ERROR_MESSAGE);
				System.exit(1);
			}
			opB = regs.reg[selB];
			// MA passes the B register to the A input; MB replaces the B input with the
			// instruction register.
			if (MA) opA = opB;
			if (MB) opB = regs.RI;
		}

		// Compute result to be written in register AD
		switch(MD) {
		default:
			JFrame frame = new JFrame(bundle.getString("INTERNAL_ERROR"));
			JOptionPane.showMessageDialog(frame, bundle.getString("ERROR_BAD_MD") + MD,
						      bundle.getString("INTERNAL_ERROR"), JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		case 0:
			// An ALU result written to a register from a jump microinstruction is refused and ends
			// the program.
			if (F && WR) {
				frame = new JFrame(bundle.getString("ERROR"));
				JOptionPane.showMessageDialog(frame, bundle.getString("ERROR_MD0F1"),
						      bundle.getString("ERROR"), JOptionPane.ERROR_MESSAGE);
				System.exit(1);
			}
			result = ALU(opA, opB, CALU);
			break;
		case 1:
			// Reading through R9 fetches the pending interrupt vector instead of memory
			if (selAD == 9) result = get_ivad();
			else result = read_mem(opA & 0xFFFF);
			break;
		case 2:
			result = regs.RE;
			break;
		case 3:
			// The constant is the same field that holds the next address in jump
			// microinstructions.
			result = CONST;
			break;
		}

		// Flags, memory write and loads
		if (!F) {
			// Only the bits selected by FM are copied from uRE; e.g. RE 0x13, uRE 0x0C, FM 0x0C
			// gives 0x1F. uRE is refreshed only when this call ran the ALU (MD 0), otherwise it
			// holds the last ALU flags.
			regs.RE = (regs.RE & ~FM) | (regs.uRE & FM);
			// A supplies the address and B the data of a memory or device write.
			if (WM) write_mem(opA & 0xFFFF, opB & 0xFFFF);
		} else {
			if (LF) {
				// Loads flags from the selected register before the write-back below, so it sees
				// the register's old value; only the five flag bits E Z C N O are kept.
				regs.RE = regs.reg[selAD] & 0x1F;
			}
			if (LI) {
				// Fetches the next instruction word from the address held in A.
				regs.RI = mem.Read(opA & 0xFFFF);
			}
		}

		// Write result in AD register
		if (WR && selAD != 0) regs.reg[selAD] = result;
	}

	/** ALU */
	int ALU(int opA, int opB, int CALU) {
		// Variable initialization
		boolean old_carry = (regs.RE & 0x04) != 0;
		int result = 0;
		boolean overflow = false;
		boolean carry = false;
		
		// Adapt to carry
		if (old_carry) {
			switch (CALU) {
			case 3:
				CALU = 1;
				break;
			case 6:
				CALU = 24;
				break;
			case 7:
				CALU = 2;
				opB = 0;
				break;
			}
		} else {
			switch (CALU) {
			case 2:
				CALU = 0;
				break;
			case 6:
				CALU = 3;
				opB = 0;
				break;
			case 7:
				CALU = 24;
				break;
			}
		}
		switch (CALU) {
		// Codes 4 and 5 are unconditional decrement and increment, made from subtract-with-borrow
		// and add-with-carry with B 0.
		case 4:
			CALU = 3;
			opB = 0;
			break;
		case 5:
			CALU = 2;
			opB = 0;
			break;
		}
		
		// ALU
		switch (CALU) {
		default:
			result = opA;
			break;
		
		// Logic
		case 8:
		case 12:
			result = ~opA;
			break;
		case 9:
		case 13:
			result = opA & opB;
			break;
		case 10:
		case 14:
			result = opA | opB;
			break;
		case 11:
		case 15:
			result = opA ^ opB;
			break;
		
		// Shift by one bit
		case 16:
			// Logical
			carry = (opA & 0x0001) == 0x0001;
			result = (opA >> 1) & 0xFFFF;
			break;
		case 17:
			// Logical
			carry = (opA & 0x8000) != 0;
			result = (opA << 1) & 0xFFFF;
			break;
		case 18:
			// Arithmetic
			carry = (opA & 0x0001) == 0x0001;
			result = (opA >> 1) & 0xFFFF;
			// Arithmetic right shift copies the sign bit back; e.g. 0x8002 gives 0xC001 with carry
			// 0.
			result = result | (opA & 0x8000);
			break;
		case 19:
			// Arithmetic
			carry = ((opA & 0x8000) != 0);
			result = (opA << 1) & 0xFFFF;
			// Overflow when the shift changes the sign bit.
			if (((opA ^ result) & 0x8000) != 0) overflow = true;
			break;
		
		// Rotate
		case 20:
			carry = (opA & 0x0001) == 0x0001;
			result = rotate_right(opA);
			break;
		case 21:
			carry = (opA & 0x8000) != 0;
			result = rotate_left(opA);
			break;
		case 22:
			result = rotate_right_carry(opA, old_carry);
			carry = carry_rotate;
			break;
		case 23:
			result = rotate_left_carry(opA, old_carry);
			carry = carry_rotate;
			break;
			
		// Addition
		case 0:
			// Overflow when both operands have the same sign and the sum's sign differs. Carry
			// when both sign bits are set, or when exactly one is and the sum's sign bit is clear;
			// e.g. 0xFFFF+0x0001 sets carry and gives 0.
			if ((~(opA ^ opB) & 0x8000) != 0 && (((opA + opB) ^ opA) & 0x8000) != 0) {
				overflow = true;
			}
			if ((opA & opB & 0x8000) != 0 || ((opA ^ opB) & 0x8000) != 0 && ((opA + opB) & 0x8000) == 0) {
				carry = true;
			}
			result = opA + opB;
			break;
		case 2:
			// The extra 1 is added to whichever operand is not 0x7FFF or 0xFFFF, so the normal
			// flag tests below still apply; if neither can take it, the result and flags are set
			// directly, e.g. 0x7FFF+0x7FFF+1 gives 0xFFFF with overflow and no carry,
			// 0x7FFF+0xFFFF+1 gives 0x7FFF with carry.
			if (opA != 0x7FFF && opA != 0xFFFF) opA++;
			else if (opB != 0x7FFF && opB != 0xFFFF) opB++;
			else if (opA == 0x7FFF) {
				if (opB == 0x7FFF) {
					result = opA + opB + 1;
					overflow = true;
					carry = false;
				} else {
					result = 0x7FFF;
					overflow = false;
					carry = true;
				}
				break;
			} else {
				result = opB;
				overflow = false;
				carry = true;
				break;
			}
			if ((~(opA ^ opB) & 0x8000) != 0 && (((opA + opB) ^ opA) & 0x8000) != 0) {
				overflow = true;
			}
			if ((opA & opB & 0x8000) != 0 || ((opA ^ opB) & 0x8000) != 0 && ((opA + opB) & 0x8000) == 0) {
				carry = true;
			}
			result = opA + opB;
			break;
			
		// Subtraction
		case 1:
			// Overflow when the operand signs differ and the difference's sign differs from A.
			// Carry means no borrow: e.g. 5-3 sets it, 3-5 leaves it clear.
			if (((opA ^ opB) & 0x8000) != 0 && (((opA - opB) ^ opA) & 0x8000) != 0) overflow = true;
			if ((opA & ~opB & 0x8000) != 0 || (~(opA ^ opB) & ~(opA - opB) & 0x8000) != 0) carry = true;
			result = opA - opB;
			break;
		case 3:
			// The borrowed 1 is taken from A unless A is 0x8000 or 0; otherwise B is increased,
			// and when that is impossible too the result and flags are set directly.
			if (opA != 0x8000 && opA != 0) opA--;
			else if (opB != 0x7FFF && opB != 0xFFFF) opB++;
			else if (opB == 0x7FFF) {
				if (opA == 0x8000) {
					result = 0;
					overflow = true;
					carry = true;
				} else {
					result = 0x8000;
					overflow = false;
					carry = false;
				}
				break;
			} else {
				result = opA;
				overflow = false;
				carry = false;
				break;
			}
			if (((opA ^ opB) & 0x8000) != 0 && (((opA - opB) ^ opA) & 0x8000) != 0) overflow = true;
			if ((opA & ~opB & 0x8000) != 0 || (~(opA ^ opB) & ~(opA - opB) & 0x8000) != 0) carry = true;
			result = opA - opB;
			break;
		}
		
		// The result is cut to 16 bits before the flags are built: bit 3 zero, bit 2 carry, bit 1
		// negative, bit 0 overflow.
		result &= 0xFFFF;
		regs.uRE = 0;
		if (result == 0) regs.uRE |= 0x08;
		if ((result & 0x8000) != 0) regs.uRE |= 0x02;
		if (overflow) regs.uRE |= 0x01;
		if (carry) regs.uRE |= 0x04;

		return result;
	}

	
	/** Returns the IVAD with highest priority */
	synchronized short get_ivad() {
		short iv = 0;
		short i;

		// Scans from vector 15 down, so the highest pending unmasked vector wins and is cleared;
		// with none, 0 is returned.
		for (i=15; i>=0; i--){
			if (regs.IVAD[i] & regs.intMask[i]) {
				regs.IVAD[i]=false;
				iv = i;
				break;
			}
		}
		if (i<0) iv=0;
		// INTR is rebuilt from the lower vectors only, since any higher pending unmasked one would
		// have been chosen; e.g. with 3 and 7 pending, 7 is returned and INTR stays set for 3.
		regs.INTR = false;
		for (; i>=0; i--){
			if (regs.IVAD[i] & regs.intMask[i]){
				regs.INTR = true;
			}
		}

		return iv;
	}

	/** ROTATE LEFT */
	int rotate_left(int operand) {
		int result = operand;

		result &= 0xFFFF;
		result = result << 1;
		// The bit shifted out of bit 15 lands in bit 16 and is copied to bit 0; e.g. 0x8001 gives
		// 0x0003.
		if ((result & 0x10000) != 0) result |= 0x0001;
		result &= 0xFFFF;

		return result;
	}

	/** ROTATE RIGHT */
	int rotate_right(int operand) {
		int result = operand;
		
		result &= 0xFFFF;
		// Bit 0 is copied to bit 16 first, so after the shift it sits in bit 15; e.g. 0x0001 gives
		// 0x8000.
		if ((result & 0x0001) != 0) result |= 0x10000;
		result = result >> 1;
		
		return result;
	}

	int rotate_left_carry(int operand, boolean carry) {
		int result = operand;

		result &= 0xFFFF;
		result = result << 1;
		// The old carry enters bit 0 and the bit shifted out of bit 15 becomes the new carry.
		if (carry) result |= 0x0001;
		else result &= ~0x0001;
		carry_rotate = (result & 0x10000) != 0;
		result &= 0xFFFF;

		return result;
	}

	int rotate_right_carry(int operand, boolean carry) {
		int result = operand;
		
		result &= 0xFFFF;
		// The old carry enters bit 15 through bit 16 and the bit shifted out of bit 0 becomes the
		// new carry.
		if (carry) result |= 0x10000;
		carry_rotate = (result & 0x0001) != 0;
		result = result >> 1;
		
		return result;
	}

	/** read_mem */
	int read_mem(int address) {
		int data = 0;

		// Addresses from IO_ADDR upward are device ports; ports without a read case return
		// VALUE_READ_FROM_WRITE_PORTS.
		if (address >= Constants.IO_ADDR) {
			switch(address) {
			case Constants.TIMER_UNITS:	// read TIMER
				data = timerCount;
				break;
			case Constants.TIMER_START:	// timer control
				data = (timerActive ? 1 : 0);
				break;
			case Constants.IO_SWITCHES:	// read switches
				data = io.ReadSwitches();
				break;
			case Constants.MASK_ADDR:	// read IVAD mask
				data = read_mask();
				break;
			case Constants.IO_TEXT_STATUS:	// CONSOLE
				// Status is 1 while a key is waiting, 0 otherwise.
				if (texto.lastKey != 0) {
					data = 1;
				} else {
					data = 0;
				}
				break;
			case Constants.IO_TEXT_READ:	// CONSOLE
				data = texto.lastKey;
				// Reading the key consumes it, so the status port reads 0 until another key
				// arrives.
				texto.lastKey = 0;
				break; 
			default:
				data = Constants.VALUE_READ_FROM_WRITE_PORTS;
			}
		}
		else data = mem.Read(address);

		return data;
	}

	/** write_mem */
	void write_mem(int address, int data) {
		// Writes to device addresses without a case are ignored.
		if (address >= Constants.IO_ADDR) {
			switch(address) {
			case Constants.IO_SEVEN_SEG0:	// write left display segment
				// Display ports count from the left, while the index passed to Write7Seg counts
				// from the right.
				io.Write7Seg(3, data);
				break;
			case Constants.IO_SEVEN_SEG1:	// write second display segment
				io.Write7Seg(2, data);
				break;
			case Constants.IO_SEVEN_SEG2:	// write third display segment
				io.Write7Seg(1, data);
				break;
			case Constants.IO_SEVEN_SEG3:	// write right display segment
				io.Write7Seg(0, data);
				break;
			case Constants.IO_LCD_CONTROL:	// write LCD address
				io.WriteLCDText(1, data);
				break;
			case Constants.IO_LCD_WRITE:	// LCD data
				io.WriteLCDText(0, data);
				break;
			case Constants.TIMER_UNITS:	// write TIMER
				timerCount = data;
				break;
			case Constants.TIMER_START:	// timer control
				// Bit 0 of the data starts (1) or stops (0) the countdown.
				timer(data);
				break;
			case Constants.IO_LEDS:	// LEDs
				io.WriteLEDs(data);
				break;
			case Constants.IO_SWITCHES:	// write switches
				break; // read-only
			case Constants.MASK_ADDR:	// write IVAD mask
				write_mask(data);
				break;
			case Constants.IO_TEXT_CONTROL:	// CONSOLE
				texto.Control(data);
				break;
			case Constants.IO_TEXT_STATUS:	// CONSOLE
				break;
				// RO
			case Constants.IO_TEXT_WRITE:	// CONSOLE
				// Only the low byte reaches the console as a character.
				texto.WriteChar((char) (data & 0x00FF));
				break;
			}
		}
		else mem.Write(address, data);
	}	

	/** read_mask */
	int read_mask() {
		int m = 0;

		// Filling from vector 15 down leaves mask bit i for vector i, the same layout write_mask
		// reads.
		for (int i=15; i>=0; i--) {
			m = m << 1;
			if (regs.intMask[i]) {
				m = m | 0x01;
			}
		}

		return m;
	}

	/** write_mask */
	synchronized void write_mask(int data) {
		int m = 1;

		// Bit i of the data enables vector i; INTR is then rebuilt so that newly unmasked pending
		// vectors raise it.
		for (int i=0; i<16; i++) {
			regs.intMask[i] = (data & m) != 0;
			m <<= 1;
		}

		regs.INTR = false;
		for (int i=0; i<16; i++) {
			if (regs.IVAD[i] & regs.intMask[i]){
				regs.INTR = true;
				break;
			}
		}
	}

	/** interrupt */
	synchronized void interrupt(short vector) {
		if (vector<0 || vector>=16) {
			JFrame frame = new JFrame(bundle.getString("INTERNAL_ERROR"));
			JOptionPane.showMessageDialog(frame, bundle.getString("ERROR_BAD_IVAD") + vector,
							bundle.getString("INTERNAL_ERROR"), JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
		// The vector stays pending even while masked and raises INTR once write_mask unmasks it.
		regs.IVAD[vector] = true;
		if (regs.intMask[vector]){
			regs.INTR = true;
		}
	}

	/** timer */
	synchronized void timer(int cmd) {
		if (timerActive) {
			// A cancelled java.util.Timer cannot schedule further tasks, so a new one replaces it.
			timer.cancel();
			timer = new Timer();
		}
		if ((cmd & 0x1) == 0x1) {
			timerActive = true;
			timer.schedule(new TimerTask() {
					// Records which Timer scheduled this tick so that intTimer can drop ticks of a
					// replaced one.
					final Timer owner = timer;
					public void run() {
						intTimer(owner);
					}
				}, Constants.TIMER_100ms);
		} else {
			timerActive = false;
		}
	}

	/** intTimer */
	synchronized void intTimer(Timer owner) {
		// A tick of a timer that was cancelled meanwhile does nothing.
		if (owner != timer) return;
		// Timer used decrementing counter
		timerCount--;
		// Each tick reschedules the next one until the count reaches zero; a count started at zero
		// ends at the first tick.
		if (timerCount<=0){
			// Only flags the interrupt; Instruction raises it on the simulation thread before the
			// next instruction.
			timerInterrupt = true;
			timerActive = false;
		} else {
			timer.schedule(new TimerTask() {
					final Timer owner = timer;
					public void run() {
						intTimer(owner);
					}
				}, Constants.TIMER_100ms);
		}
	}

	/** reset */
	void reset() {
		regs.reset();
		timerCount = 0;
		// Cancels any running countdown and marks the timer inactive.
		timer(0);
		running = false;
		clock = 0;
		instructions = 0;
	}

}
