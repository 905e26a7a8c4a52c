/*
 * Holds the simulated processor's registers, flags, microcode addresses and interrupt state, all
 * cleared by reset except the interrupt masks, which it enables. getText and getTextControlo
 * render this state as hexadecimal text for the user and control register views, and test_RE and
 * test_uRE read single flag bits, ending the program on an out-of-range index.
 */
package pt.landenia.tecnico.iac;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Registers {

	/**
	 * Indexed by the AD and B selections; P3.compute never writes entry 0.
	 */
	int reg[] = new int[Constants.N_REGS];
	int RE = 0; // E
	/**
	 * Flags of the last ALU operation, bits 0 to 3, copied into RE only under the FM mask.
	 */
	short uRE = 0;
	/**
	 * Microcode address of the next microinstruction; 0 marks the start of an instruction.
	 */
	short CAR = 0;
	int RI = 0; // Instruction
	short SBR = 0;
	boolean INTR = false;
	/**
	 * Pending interrupt per vector; intMask enables each vector, and only a pending, enabled
	 * vector raises INTR.
	 */
	boolean IVAD[] = new boolean[Constants.N_IVAD];
	boolean intMask[] = new boolean[Constants.N_IVAD];
	
	void reset() {
		for (int i=0;i<Constants.N_REGS;i++) reg[i]=0;
 		RE=0;
 		uRE=0;
		CAR=0;
		RI=0;
		SBR=0;
		INTR=false;
		// After reset every vector is enabled and none is pending.
		for (int i=0;i<Constants.N_IVAD;i++) { IVAD[i]=false; intMask[i]=true; }
	}
	
    String getText (RomC romC) {
        String text="\n";

        for (int i=0;i<8;i++) {
            text+="R"+i+": "; if (i<10) text+=" "; text+=String.format("%04x",reg[i]&0xFFFF); text+="\n";
        }
        text+="\n";
        text+="PC:  "; text+=String.format("%04x",reg[Constants.PC]&0xFFFF); text+="\n";
        text+="SP:  "; text+=String.format("%04x",reg[Constants.SP]&0xFFFF); text+="\n";
        text+="\n";
        text+="E:"; text+=test_RE(Constants.INT_EN)?"1":"0";
        text+="\nZ:"; text+=test_RE(Constants.ZERO)?"1":"0";
        text+=" C:"; text+=test_RE(Constants.CARRY)?"1":"0";
        text+="\nN:"; text+=test_RE(Constants.NEGATIVE)?"1":"0";
        text+=" O:"; text+=test_RE(Constants.OVERFLOW)?"1":"0"; 

        return text;
    }

    String getTextControlo (RomC romC) {
        String text="\n";

        for (int i=8;i<Constants.N_REGS;i++) {
            text+="R"+i+": "; if (i<10) text+=" "; text+=String.format("%04x",reg[i]&0xFFFF); text+="\n";
        }
        text+="\n";
        // Control addresses are shown with three hex digits, keeping their low 12 bits.
        text+="CAR: "; text+=String.format("%03x", CAR&0xFFF);
        text+="\nSBR: "; text+=String.format("%03x", SBR&0xFFF);
        text+="\n\n";
        // The current microinstruction word is masked through a long to print as an unsigned
        // 32-bit value.
        text+="uI:  "; text+=String.format("%08x", romC.romC[CAR]&0xFFFFFFFFL);  
        text+="\n";
        text+="RI: "; text+=String.format("%04x", RI&0xFFFF);
        text+="\nINT:"; text+=INTR?"1":"0";
        text+=" z:"; text+=test_uRE(Constants.uZERO)?"1":"0";
        text+=" c:"; text+=test_uRE(Constants.uCARRY)?"1":"0";

        return text;
    }
	boolean test_uRE(int index) {
		// input signals: Z C
		if (index < 0 || index > 3) {
			JFrame frame = new JFrame ("Erro");
			JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido de teste uRE (index=" + index + ")", "Erro", JOptionPane.ERROR_MESSAGE);
			System.exit (1);
		}
		// The index is a bit position, so only bits 0 to 3 of uRE can be tested.
		if ((uRE&(1<<index)) != 0) return true;
		else return false;
	}

	boolean test_RE(int index) {
		// input signals: E Z C N O		
		if (index < 0 || index > 4) {
			JFrame frame = new JFrame ("Erro");
			JOptionPane.showMessageDialog (frame, "Erro interno! Valor inválido de teste RE (index=" + index + ")", "Erro", JOptionPane.ERROR_MESSAGE);
			System.exit (1);
		}

		// Bits 0 to 4 of RE hold the five flags listed above; index 5 or more ends the program.
		if ((RE&(1<<index)) != 0) return true;
		else return false;
	}
}
