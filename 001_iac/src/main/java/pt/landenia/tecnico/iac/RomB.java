/*
 * Same design as RomA: a preset table of short values that can be listed as hexadecimal text or
 * overwritten line by line from a file. Errors appear in Swing dialogs rather than being thrown,
 * and lines applied before a failing line remain written.
 */
package pt.landenia.tecnico.iac;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class RomB {

	short[] mem;
	
	public RomB() {
		mem = new short[Constants.N_POS_ROM_MAP_B];
		mem[0] = 0x00a;
		mem[1] = 0x00b;
		mem[2] = 0x00d;
		mem[3] = 0x00f;
		mem[4] = 0x02d;
		mem[5] = 0x02f;
		mem[6] = 0x02d;
		mem[7] = 0x02f;
		mem[8] = 0x013;
		mem[9] = 0x017;
		mem[10] = 0x01d;
		mem[11] = 0x023;
		mem[12] = 0x015;
		mem[13] = 0x01a;
		mem[14] = 0x020;
		mem[15] = 0x028;
	}
	
	String getRomB() {
		String romB = "ROM B\n";
		for(int i=0;i<Constants.N_POS_ROM_MAP_B;i++)
		{
			// Prints the address as one hex digit and the value as at least two, e.g. position 10
			// holding 0x01d prints "a 1d"; a value of 0x100 or more prints three digits, because
			// the width is a minimum.
			romB = romB + String.format("%01x",i) + " " + String.format("%02x",mem[i])+ "\n";
		}
		return romB;
	}

	/**
	 * Each valid line is written to mem immediately; the first malformed or out-of-range line
	 * stops reading.
	 */
	void loadRomB(String fileRomB)
	{
		BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(fileRomB));
            String line;
            while ((line = reader.readLine()) != null) 
            {
            	if(line.isEmpty())
            		continue;
            	int address = 0;
            	short data = 0;
            	// Same format as RomA: one space between tokens, hex with no prefix; a line with
            	// no second token raises ArrayIndexOutOfBoundsException, caught below as
            	// malformed.
            	String[] ls = line.split(" ");
            	try 
            	{
            		address = Integer.parseInt(ls[0],16);
            		data = (short) Integer.parseInt(ls[1],16);
            	}
            	catch (NumberFormatException | ArrayIndexOutOfBoundsException e) 
            	{
            		JFrame frame = new JFrame("Erro");
            		JOptionPane.showMessageDialog(frame, "Linha mal formatada:\n"+ line +"\n\nFormato esperado:\n<endereço> <conteúdo>\n(ambos valores em hexadecimal, sem h no final)","Erro", JOptionPane.ERROR_MESSAGE);
            		return;
            	}
            	// The loader accepts only addresses 0 to 15.
            	if(address<0 || address>15) 
            	{
            		JFrame frame = new JFrame("Erro");
            		JOptionPane.showMessageDialog(frame, "Endereço inválido, deverá estar entre 0 e 15.","Erro", JOptionPane.ERROR_MESSAGE);
            		return;
            	}
            	// Values must lie in 0 to 511, i.e. fit in nine bits, the same bound RomA uses.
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
