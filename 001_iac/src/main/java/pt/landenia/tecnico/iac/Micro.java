package pt.landenia.tecnico.iac;

/**
 * One decoded microinstruction of ROM C, with the fields that P3.Clock and P3.compute read. RomC
 * documents how they are packed in a 32-bit word; fields that a format lacks stay 0 or false.
 */
public class Micro {

	// Format: F=0 runs the data path with the ALU, F=1 jumps, loads constants and flags
	boolean F;
	// Next address: M5 picks CAR+1 or the jump, SBR, ROM A or ROM B; LS saves CAR+1 in SBR
	short M5;
	boolean LS;
	short MCOND;
	boolean CC;
	short CONST_NA;
	boolean SR1;
	boolean SR2;
	// Register selection
	boolean MRB;
	short RB;
	boolean MAD;
	short RAD;
	boolean M2;
	// Data path
	boolean MA;
	boolean MB;
	short MD;
	short CALU;
	boolean WR;
	boolean WM;
	boolean LF;
	short FM;
	boolean LI;
}
