/*
 * Models a 16-bit word-addressed main memory for a simulator and shows it in a Swing interface.
 * Every store through Write is masked to 16 bits; getMem renders the data and stack windows as
 * hex-plus-ASCII dumps, while getCode disassembles the code window into list rows, marking
 * breakpoints and recording the row holding the program counter. loadProgram fills memory from an
 * assembler binary and narrows the code window, and dumpMemory and loadMemory save and restore a
 * text image of every word. Breakpoints map an address to a row built by getCode, so fillListBr
 * needs getCode to have run, and the breakpoint methods read the address back out of that row's
 * text.
 */
package pt.landenia.tecnico.iac;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;

public class Memory {
    /**
     * Window length minus one: the data and stack windows span this many words plus one,
     * inclusive, i.e. 256 words each.
     */
    private final int N_LINES_TO_SHOW = 255;

    private int[] memory;

    /**
     * Data and stack ends are inclusive because getMem loops while i <= end, but endCode is
     * exclusive in getCode; data covers 0x8000 to 0x80FF and stack 0xFD00 to 0xFDFF.
     */
    int startData;
    int endData;
    int endStack;
    int startStack;
    int startCode;
    int endCode;

    /**
     * A row of the list model, not a memory address: the row where the last getCode call placed
     * the instruction at the program counter.
     */
    int pcLineIndex;

    /**
     * Keys are instruction addresses and values are the row index passed to addBreakpoint, later
     * used by fillListBr to fetch that row.
     */
    HashMap<Integer, Integer> breakpoints;

    /**
     * Rebuilt on every getCode call; fillListBr reads rows from it.
     */
    DefaultListModel listModelCode;

    Memory () {
        memory = new int[Constants.MAIN_MEM_SIZE];
        startData = 32768;
        endData = startData + N_LINES_TO_SHOW;
        endStack = 65023;
        startStack = endStack - N_LINES_TO_SHOW;
        startCode = 0;
        // Exclusive, so by default addresses 0 to 255 are disassembled; loadProgram replaces this
        // with the length of a section loaded at address 0.
        endCode = startCode + N_LINES_TO_SHOW + 1;

        pcLineIndex = 0;

        breakpoints = new HashMap<Integer, Integer>();
    }

    void Write (int address, int data) {
        // Only the low 16 bits are kept, so 0x12345 is stored as 0x2345 and -1 becomes 0xFFFF.
        memory[address] = data & 0xFFFF; // 16 bits
    }

    int Read (int address) {
        return memory[address] & 0xFFFF; // 16 bits
    }

    String getData () {
        return getMem(startData, endData);
    }

    String getStack () {
        return getMem(startStack, endStack);
    }

    /**
     * Builds one line per 8 words: a four-digit hex address, the 8 words in four-digit hex, then
     * the same 8 words as characters; the data window 0x8000 to 0x80FF gives 32 lines.
     */
    String getMem (int start, int end) {

        final int POS_PER_LINE = 8;
        String text = "";

        int i;
        
        int j;

        for (i = start; i <= end;) {
            // Mostrar endereço
            text += String.format("%04x", i & 0xFFFF) + " :";

            // Mostrar memória em hexadecimal
            for (j = 0; j < POS_PER_LINE && i <= end; j++, i++) {
                // Padding each word to four hex digits keeps columns aligned; 0x0ABC prints as
                // 0abc.
                text += "  ";
                // Formato da String:
                // "0000" se o valor for 0
                // "0ABC" por exemplo, se o valor tiver 0s à esquerda
                // "BEAD" se o valor não tiver 0s à esquerda
                text += String.format("%04x", memory[i] & 0xFFFF);
            }

            // Ir para o início daquela pequena linha
            i -= j;

            // Mostrar memória em ASCII
            // Potenciais problemas aqui: ver a tabela ASCII
            // e adaptar aqui
            text += "  ";
            // i was rewound by j, the count of words just printed, so this pass covers the same
            // words, and a short final group rewinds by fewer than 8. Words from 32 up to 0x100
            // are cast to a char; others appear as a dot.
            for (j = 0; j < POS_PER_LINE && i <= end; j++, i++) {
                if (memory[i] >= 32 && memory[i] <= 0x100)
                    text += (char)memory[i];
                else
                    text += ".";
            }

            // No newline follows the last group, so the text ends with the final ASCII column.
            if (i <= end) // Se não for o último elemento a fazer print,
                          // fazer print do "\n" para passar para a próxima linha
                text += "\n";
        }

        return text;
    }

    /**
     * Each loop pass yields one row, but instructions in addressing modes 2 or 3 also consume the
     * next word, skipped by advancing addr inside the pass; rows therefore do not map one-to-one
     * onto addresses, which is why pcLineIndex and breakpoints use the row index i.
     */
    void getCode (JList list, int pc) {

        // 64 entries indexed by the 6-bit opcode from getOP, so any word gives a valid index;
        // empty strings mark opcodes with no mnemonic.
        final String[] opcodes = {"NOP", "ENI", "DSI", "STC", "CLC", "CMC", "RET", "RTI",
                                "INT", "RETN", "", "", "", "", "", "",
                                "NEG", "INC", "DEC", "COM", "PUSH", "POP", "", "",
                                "SHR", "SHL", "SHRA", "SHLA", "ROR", "ROL", "RORC", "ROLC",
                                "CMP", "ADD", "ADDC", "SUB", "SUBB", "MUL", "DIV", "TEST",                              
                                "AND", "OR", "XOR", "MOV", "MVBH", "MVBL",
                                "XCH", "", "JMP", "JMP.", "CALL", "CALL.", "", "", "", "", "BR", "BR.", "", "", "", "", "", ""};

        String text = "";

        int constant;

        listModelCode = new DefaultListModel();

        int addr;
        int i;

        for (addr = startCode, i = 0; addr < endCode; addr ++, i++) {
            // The check runs before addr skips any operand word, so pc matches only the first word
            // of an instruction; if it matches no row, pcLineIndex keeps its previous value.
            if (addr == pc) {
                pcLineIndex = i;
            
            }
                
            text = "";

            // Two characters of breakpoint marker or spaces come first, then the four-digit
            // address; addBreakpoint and removeBreakpoint read the address back from characters 2
            // to 5, and fillListBr blanks the marker.
            if (breakpoints.containsKey(addr))
                text += ">>";
            else
                text += "  ";

            text += String.format("%04x", addr) + " ";

            int op = getOP(memory[addr]);

            text += opcodes[op];

            // Mostrar o operando se as instruções envolverem constantes
            if (op >= 8 && op <= 9) {
                // The low 10 bits hold the constant, shown in decimal; 0x2005 decodes as opcode 8
                // with constant 5, INT 5.
                constant = memory[addr] & 0x03FF;
                text += " " + Integer.toString(constant);               
            }
            
            // NEG, INC, DEC, COM, PUSH, POP
            else if (op >= 16 && op <= 23) {
                // m selects the addressing mode and r the register; with m 2 or 3 getModo reads
                // the next word, so addr is bumped to keep it from appearing as its own
                // instruction.
                int m = getModo(memory[addr]);
                int r = getRegModo(memory[addr]);
            
                text += getModo(addr, m, r);

                if (m >= 2)
                    addr++;
            }
            // SHR, SHL, SHRA, SHLA, ROR, ROL, RORC, ROLC
            else if (op >= 24 && op <= 31) {

                // Guardar o número de posições de deslocamento
                int n = (memory[addr] >> 6) & 0xF;

                int m = getModo(memory[addr]);
                int r = getRegModo(memory[addr]);

                text += getModo(addr, m, r);

                if (m >= 2)
                    addr++;

                // n comes from bits 9 to 6 of the instruction word and is appended after the
                // operand, e.g. SHR R1, 3.
                text += ", " + n;      
            }
            // CMP, ADD, ADDC, SUB, SUBB, MUL, DIV, TEST, AND, OR, XOR, MOV, MVBH, MVBL, XCH
            else if (op >= 32 && op <= 46) {
                // s is bit 9 and regreg bits 8 to 6. For 0x8A42: opcode 34 (ADDC), s 1, register
                // 1, mode 0, register-mode 2, so the row reads ADDC R1, R2; with s 0 it would read
                // ADDC R2, R1.
                boolean s = getS(memory[addr]);
                int regreg = getRegReg(memory[addr]);

                int modo = getModo(memory[addr]);
                int regmodo = getRegModo(memory[addr]);

                if (!s) { // Operando destino: basic addressing mode
                    
                    text += getModo(addr, modo, regmodo);

                    if (modo >= 2)
                        addr++;
                    
                    text += ", R" + regreg;
                }
                else { // Operando fonte: register addressing mode
                    text += " R" + regreg + ",";

                    text += getModo(addr, modo, regmodo);

                    if (modo >= 2)
                        addr++;
                }
            }
            // Incondicionais
            else if (op == 48 ||  op == 50) {
                // JMP and CALL take one operand, decoded like the one-operand instructions.
                int modo = getModo(memory[addr]);
                int regmodo = getRegModo(memory[addr]);
                text += getModo(addr, modo, regmodo);

                if (modo >= 2)
                        addr++;
            }

            // Condicionais
            if (op == 49 || op == 51) {
                // JMP. and CALL. hold a condition in bits 9 to 6, appended straight after the
                // dotted mnemonic, giving e.g. JMP.Z R1.
                int modo = getModo(memory[addr]);
                int regmodo = getRegModo(memory[addr]);
                int cond = getCond(memory[addr]);
                text += getCondition(cond);
                text += getModo(addr, modo, regmodo);

                if (modo >= 2)
                    addr++;
            }

            // Deslocamentos
            else if (op == 56) {
                // BR holds a 6-bit displacement; values 32 to 63 are negative in two's complement,
                // so 62 becomes 62 - 64 = -2.
                int d = memory[addr] & 0x3F;

                // Converter de 6 bits sem sinal para 6 bits com sinal
                if (d >= 32)
                    d -= 64;

                text += " " + d;
            }
            else if (op == 57) {
                // BR. also carries a condition in bits 9 to 6, printed before the displacement,
                // e.g. BR.NZ -2.
                int cond = (memory[addr] >> 6) & 0xf;
                int d = memory[addr] & 0x3F;
                if (d >= 32)
                     d -= 64;
                
                text += getCondition(cond);
                text += " " + d;
            }
            else {
                assert(false);
            }

            // Compares the possibly advanced addr, so the row ending at the last word of the
            // window gets no newline.
            if (addr != endCode - 1)
                text += "\n";      

            listModelCode.addElement(text);
        }

        // Replaces the list's model each call, so rows reflect memory at that moment.
        list.setModel(listModelCode);
    }

    int getOP (int inst) {
        // Top 6 bits of the 16-bit word; 0x8A42 >> 10 gives 34.
        return (inst >> 10) & 0x003F;
    }

    // Register Reg.
    short getRegReg (int inst) {
        return (short) ((inst >> 6) & 7);
    }

    // Register Modo
    short getRegModo (int inst) {
        return (short) (inst & 0xF);
    }

    // Source
    boolean getS (int inst) {
        if (((inst >> 9) & 1) != 0)
            return true;

        return false;
    }

    // Modo
    // 2^2 = 4 modos de endereçamento diferentes
    short getModo (int inst) {
        return (short) ((inst >> 4) & 0x03);
    }

    /**
     * Mode 0 prints a register, 1 memory through a register, 2 the following word as a value, 3
     * memory at the following word; modes 2 and 3 read memory[addr + 1] in unpadded hex, and in
     * mode 3 register 0 gives M[x] while any other gives M[Rn + x].
     */
    String getModo (int addr, int modo, int rm) {

        String text = "";

        assert (modo < 4);


        switch (modo) {
            
            case 0:
                text += " R" + rm;
                break;
            case 1:
                text += " M[R" + rm + "]";
                break;
            case 2:
                text += " " + Integer.toHexString(memory[addr + 1] & 0xFFFF);
                break;
            case 3:
                if (rm == 0)
                    text += " M[" + Integer.toHexString(memory[addr + 1] & 0xFFFF) + "]";
                else
                    text += " M[R" +  rm + " + " + Integer.toHexString(memory[addr + 1] & 0xFFFF)+ "]";
                break;
        }

        return text;
    }

    // Condição de Salto
    int getCond (int inst) {
        // Same bit field that holds the shift count in the SHR group.
        return (inst >> 6) & 0x0F;
    }

    String getCondition (int c) {
        final String[] conditions = {"Z", "NZ", "C", "NC", "N", "NN", "O", "NO", "P", "NP", "I", "NI"};

        return conditions[c];
    }

    // Ler o programa de um ficheiro e copiá-lo para o simulador
    boolean loadProgram (String fname) {
        // Reads the whole file at once, then parses a 4-byte little-endian marker followed by
        // records.
        byte[] fileContent = null;
        File file = new File(fname);
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            fileContent = new byte[(int)file.length()];
            fin.read(fileContent);
        } catch (FileNotFoundException e) {
            JFrame errorFrame = new JFrame("Erro");
            JOptionPane.showMessageDialog(errorFrame, "Ficheiro não existente: " + e, "Erro", JOptionPane.ERROR_MESSAGE);
            return false;
        } catch (IOException ioe) {
            JFrame errorFrame = new JFrame("Erro");
            JOptionPane.showMessageDialog(errorFrame, "Erro ao ler ficheiro: " + ioe, "Erro", JOptionPane.ERROR_MESSAGE);
            return false;
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException ioe) {
                JFrame errorFrame = new JFrame("Erro");
                JOptionPane.showMessageDialog(errorFrame, "Erro ao fechar ficheiro: " + ioe, "Erro", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }

        int idx = 0;
        long v = 0;
        int i;
        // Assembles the marker little-endian, first byte lowest; a file shorter than 4 bytes
        // returns false without a dialog.
        for(i = 0; i < 4; i++) {
            if (idx >= fileContent.length) {
                return false;
            }
            byte b = fileContent[idx++];
            v |= (b & 0xFF) << (8 * i);
        }
        if (v != Constants.P3AS_MARK) {
            JFrame errorFrame = new JFrame("Erro");
            JOptionPane.showMessageDialog(errorFrame, "O executável '" + fname + "' foi gerado por uma versão incompatível do assembler 'p3as'!", "Erro", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        int addr, data;
        // Each record is a 2-byte little-endian word count, a 2-byte little-endian start address,
        // then that many 2-byte little-endian words. A count of zero ends loading with success;
        // running out of bytes inside a header or between a word's two bytes returns false.
        while (idx < fileContent.length) {
            byte b = fileContent[idx++];
            int len = (b & 0xFF);

            if (idx >= fileContent.length) {
                return false;
            }
            b = fileContent[idx++];
            len |= (b & 0xFF) << 8;

            if (len == 0) {
                return true;
            }

            if (idx >= fileContent.length) {
                return false;
            }
            b = fileContent[idx++];
            addr = (b & 0xFF);

            if (idx >= fileContent.length) {
                return false;
            }
            b = fileContent[idx++];
            addr |= (b & 0xFF) << 8;

            // A section at address 0 sets endCode to its length, so getCode disassembles just the
            // loaded code; a record beginning 03 00 00 00 gives endCode 3.
            if (addr == 0)              // code section
                endCode = addr + len;

            for (i=0; i < len; i++) {
                if (idx >= fileContent.length) {
                    // End of file on a word boundary inside a record returns true, leaving the
                    // record's remaining words as they were.
                    return true;
                }
                b = fileContent[idx++];
                data = (b & 0xFF);

                if (idx >= fileContent.length) {
                    return false;
                }
                b = fileContent[idx++];
                data |= (b & 0xFF) << 8;

                Write(addr++, data);
            }
        }
        // Ending without a zero-count record reports failure, although every record read so far is
        // already written.
        return false;
    }

    // Ver o programa na memória e colocar num ficheiro
    void dumpMemory(String fname) {

        Writer writer = null;

        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(fname), "utf-8"));
            // One line per word, address and value in unpadded lowercase hex separated by one
            // space, the format loadMemory parses back.
            for (int i = 0; i < Constants.MAIN_MEM_SIZE; i++) {
                writer.write(Integer.toHexString(i));
                writer.write(" ");
                writer.write(Integer.toHexString(memory[i]));
                writer.write("\n");
            }
        } catch (FileNotFoundException e) {
            JFrame errorFrame = new JFrame("Erro");
            JOptionPane.showMessageDialog(errorFrame, "Ficheiro não existente: " + e, "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        } catch (IOException ioe) {
            JFrame errorFrame = new JFrame("Erro");
            JOptionPane.showMessageDialog(errorFrame, "Erro ao ler ficheiro: " + ioe, "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ioe) {
                JFrame errorFrame = new JFrame("Erro");
                JOptionPane.showMessageDialog(errorFrame, "Erro ao fechar ficheiro: " + ioe, "Erro", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    // Ler o ficheiro com a memória do simulador e copiá-lo para a memória do mesmo
    void loadMemory(String fname) {

        BufferedReader br = null;
        int addr = 0, content = 0;

        try {
            br = new BufferedReader(new FileReader(fname));

            String line;
            while ((line = br.readLine()) != null) {
                // Splitting on a single space means values[0] and values[1] must be the address
                // and content with no extra spaces and no h suffix.
                String[] values = line.split(" ");

                try {
                    addr = Integer.parseInt(values[0], 16);
                    content = Integer.parseInt(values[1], 16);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    JFrame errorFrame = new JFrame("Erro");
                    JOptionPane.showMessageDialog(errorFrame, "Linha mal formatada:\n" + line + "\n\nFormato esperado:\n<endereço> <conteúdo>\n(ambos valores em hexadecimal, sem h no final)", "Erro", JOptionPane.ERROR_MESSAGE);
                    // A malformed line is reported and skipped; loading continues with the next
                    // line.
                    continue;
                }

                // An out-of-range address or content stops loading at this line; earlier lines
                // stay written.
                if (addr < 0 || addr >= Constants.MAIN_MEM_SIZE) {
                    JFrame errorFrame = new JFrame("Erro");
                    JOptionPane.showMessageDialog(errorFrame, "Endereço inválido, deverá estar entre 0 e 65535.", "Erro", JOptionPane.ERROR_MESSAGE);
                    br.close();
                    return;
                }

                if (content < 0 || content >= Constants.MAX_MEM_VALUE) {
                    JFrame errorFrame = new JFrame("Erro");
                    JOptionPane.showMessageDialog(errorFrame, "Endereço inválido, deverá estar entre 0 e 65535.", "Erro", JOptionPane.ERROR_MESSAGE);
                    br.close();
                    return;
                }

                // Stored without the mask Write applies, so the range check above is what bounds
                // the value.
                memory[addr] = content;
            }
        } catch (FileNotFoundException e) {
            JFrame errorFrame = new JFrame("Erro");
            JOptionPane.showMessageDialog(errorFrame, "Ficheiro não existente: " + e, "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        } catch (IOException ioe) {
            JFrame errorFrame = new JFrame("Erro");
            JOptionPane.showMessageDialog(errorFrame, "Erro ao ler ficheiro: " + ioe, "Erro", JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ioe) {
                JFrame errorFrame = new JFrame("Erro");
                JOptionPane.showMessageDialog(errorFrame, "Erro ao fechar ficheiro: " + ioe, "Erro", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    void fillMemory (int value) {
        int i;
        // Every word gets the low 16 bits of value, so -1 fills memory with 0xFFFF.
        for (i = 0; i < Constants.MAIN_MEM_SIZE; i++)
            memory[i] = value & 0xFFFF;
    }

    void fillListBr (DefaultListModel listModelBr) { //Preencher lista de breakpoints

        String line;

        // HashMap order is unspecified, so rows come out in no set address order; each row's
        // two-character marker becomes spaces. listModelCode must already be built by getCode.
        for (Map.Entry<Integer, Integer> entry : breakpoints.entrySet()) {
            line = (String)listModelCode.getElementAt(entry.getValue());
            line = "  " + line.substring(2);
            listModelBr.addElement(line);
        }
    }

    boolean addBreakpoint (int line, String addrLine) {
        int addr = 0;
        // Characters 2 to 5 are the four-digit hex address getCode writes after the marker, so '
        // 0012 INC R1' yields 18; an unparseable address shows a dialog and exits the process.
        String addrStr = addrLine.substring(2,6);

        try {
            addr = Integer.parseInt(addrStr, 16);
        } catch (NumberFormatException e) {
            JFrame errorFrame = new JFrame("Erro Interno");
            JOptionPane.showMessageDialog(errorFrame, "Erro Interno no adicionar ponto de paragem! Linha de código com endereço fora do sítio:\n" + addrLine, "Erro", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }

        // Returns true when the address already had a breakpoint, keeping its stored row; false
        // means it was newly added.
        if (!breakpoints.containsKey(addr)) {
            breakpoints.put(addr, line);
            return false;
        }
        else
            return true;
    }

    void removeBreakpoint (String addrLine) {
        int addr = 0;

        // Same parsing as addBreakpoint; removing an address with no breakpoint changes nothing.
        addrLine = addrLine.substring(2, 6);

        try {
            addr = Integer.parseInt(addrLine, 16);
        } catch (NumberFormatException e) {
            JFrame errorFrame = new JFrame("Erro Interno");
            JOptionPane.showMessageDialog(errorFrame, "Erro Interno no remover ponto de paragem! Linha de código com endereço fora do sítio:\n" + addrLine, "Erro", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }

        breakpoints.remove(addr);
    }

    void removeAllBr () {
        // Rows already built keep their marker until getCode runs again.
        breakpoints.clear();
    }
}
