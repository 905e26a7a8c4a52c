/*
 * Holds a table of short values indexed by small addresses, which the constructor presets, getRomA
 * prints as hexadecimal text and loadRomA can overwrite from a file. Callers build the table, may
 * call loadRomA, then read mem or getRomA. Load problems are shown in a Swing error dialog instead
 * of being thrown, and entries written before the problem stay in place.
 */
package pt.landenia.tecnico.iac;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class RomA {

	/**
	 * Contents indexed by address; positions the constructor does not set keep Java's default of
	 * zero.
	 */
	short[] mem;
	
	public RomA() {
		mem = new short[Constants.N_POS_ROM_MAP_A];
		mem[0] = 0x032;
		mem[1] = 0x033;
		mem[2] = 0x037;
		mem[3] = 0x03b;
		mem[4] = 0x03e;
		mem[5] = 0x040;
		mem[6] = 0x044;
		mem[7] = 0x047;
		mem[8] = 0x04c;
		mem[9] = 0x055;
		mem[16] = 0x05b;
		mem[17] = 0x05e;
		mem[18] = 0x060;
		mem[19] = 0x062;
		mem[20] = 0x064;
		mem[21] = 0x067;
		mem[24] = 0x06a;
		mem[25] = 0x071;
		mem[26] = 0x078;
		mem[27] = 0x07f;
		mem[28] = 0x08c;
		mem[29] = 0x093;
		mem[30] = 0x09a;
		mem[31] = 0x0a1;
		mem[32] = 0x0c2;
		mem[33] = 0x0b4;
		mem[34] = 0x0b6;
		mem[35] = 0x0b8;
		mem[36] = 0x0ba;
		mem[37] = 0x0cf;
		mem[38] = 0x0dd;
		mem[39] = 0x0c4;
		mem[40] = 0x0bc;
		mem[41] = 0x0be;
		mem[42] = 0x0c0;
		mem[43] = 0x0a8;
		mem[44] = 0x0af;
		mem[45] = 0x0aa;
		mem[46] = 0x0ca;
		mem[48] = 0x102;
		mem[49] = 0x105;
		mem[50] = 0x109;
		mem[51] = 0x10d;
		mem[56] = 0x0f9;
		mem[57] = 0x0f8;
		
	}

	/**
	 * Builds one line per position, a two-digit hex address then a three-digit hex value, e.g.
	 * position 5 holding 0x040 prints "05 040".
	 */
	String getRomA() {
		String romA = "ROM A\n";
		for(int i=0;i<Constants.N_POS_ROM_MAP_A;i++)
		{
			romA = romA + String.format("%02x",i) + " " + String.format("%03x",mem[i])+ "\n";
		}
		return romA;
	}

	/**
	 * Reads lines of the form "<address> <value>" in hexadecimal and writes each valid one at
	 * once; the first bad line ends the load with a dialog.
	 */
	void loadRomA(String fileRomA)
	{
		BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(fileRomA));
            String line;
            while ((line = reader.readLine()) != null) 
            {
            	if(line.isEmpty())
            		continue;
            	int address = 0;
            	short data = 0;
            	// Splits on a single space, so tabs or repeated spaces break parsing and tokens
            	// after the second are ignored; e.g. "1a 0c2" gives address 26, value 194.
            	String[] ls = line.split(" ");
            	try 
            	{
            		address = Integer.parseInt(ls[0],16);
            		// The int is narrowed to short, so e.g. "ffff" becomes -1 and fails the range
            		// check below.
            		data = (short) Integer.parseInt(ls[1],16);
            	}
            	catch (NumberFormatException | ArrayIndexOutOfBoundsException e) 
            	{
            		JFrame frame = new JFrame("Erro");
            		JOptionPane.showMessageDialog(frame, "Linha mal formatada:\n"+ line +"\n\nFormato esperado:\n<endereço> <conteúdo>\n(ambos valores em hexadecimal, sem h no final)","Erro", JOptionPane.ERROR_MESSAGE);
            		return;
            	}
            	// Only addresses 0 to 63 are accepted; a larger one ends the load before mem is
            	// touched.
            	if(address<0 || address>63) 
            	{
            		JFrame frame = new JFrame("Erro");
            		JOptionPane.showMessageDialog(frame, "Endereço inválido, deverá estar entre 0 e 63.","Erro", JOptionPane.ERROR_MESSAGE);
            		return;
            	}
            	if(data<0 || data>511) 
            	{
            		JFrame frame = new JFrame("Erro");
            		JOptionPane.showMessageDialog(frame, "Endereço inválido, deverá estar entre 0 e 511.","Erro", JOptionPane.ERROR_MESSAGE);
            		return;
            	}
            	
            	mem[address] = data;
            	
            }
        } 
        catch (FileNotFoundException ex) 
        {
        	JFrame frame = new JFrame("Erro");
    		JOptionPane.showMessageDialog(frame, "Ficheiro não existente: " + ex,"Erro", JOptionPane.ERROR_MESSAGE);
        } 
        catch (IOException ex) 
        {
        	JFrame frame = new JFrame("Erro");
    		JOptionPane.showMessageDialog(frame, "Erro ao ler ficheiro: " + ex,"Erro", JOptionPane.ERROR_MESSAGE);
        } 
        finally 
        {
        	// Runs after normal completion, after an early return on a bad line, and after a read
        	// failure.
        	try 
        	{
        		if(reader != null) 
        		{
        			reader.close();
        		}
        	} 
        	catch (IOException ex) 
        	{
        		JFrame frame = new JFrame("Erro");
	    		JOptionPane.showMessageDialog(frame, "Erro ao fechar ficheiro: " + ex,"Erro", JOptionPane.ERROR_MESSAGE);
        	}
		}
	}	
}
