/*
 * Gathers the simulator's register indices, memory and port addresses, flag bit positions, table
 * sizes and help text as compile-time constants in one holder class that cannot be instantiated.
 */
package pt.landenia.tecnico.iac;

public class Constants {

    /**
     * The private constructor blocks instantiation, so every member is read statically.
     */
    private Constants() {}

    public static final int P3AS_MARK = 0x35BCAC5;
    public static final int INITIAL_CAR = 0;
    public static final int INITIAL_PC = 0;
    public static final int IVT_ADDR = 0xFE00;
    public static final int N_IVAD = 16;
    public static final int TOTAL_IVAD = 256;
    public static final int N_REGS = 16;
    /**
     * Every port address declared below, from 0xFFF0 to 0xFFFF, lies above this value.
     */
    public static final int IO_ADDR = 0xFF00;
    public static final int TIMER_UNITS = 0xFFF6;
    public static final int TIMER_START = 0xFFF7;
    /**
     * Declared short, unlike the int values around it; 15 is the last index below N_IVAD of 16.
     */
    public static final short TIMER_IVAD = 15;
    public static final int TIMER_100ms = 100;
    public static final int MASK_ADDR = 0xFFFA;
    public static final int IO_TEXT_READ = 0xFFFF;
    public static final int IO_TEXT_WRITE = 0xFFFE;
    public static final int IO_TEXT_STATUS = 0xFFFD;
    public static final int IO_TEXT_CONTROL = 0xFFFC;
    public static final int IO_LCD_WRITE = 0xFFF5;
    public static final int IO_LCD_CONTROL = 0xFFF4;
    public static final int IO_SWITCHES = 0xFFF9;
    public static final int IO_LEDS = 0xFFF8;
    public static final int IO_SEVEN_SEG3 = 0xFFF3;
    public static final int IO_SEVEN_SEG2 = 0xFFF2;
    public static final int IO_SEVEN_SEG1 = 0xFFF1;
    public static final int IO_SEVEN_SEG0 = 0xFFF0;
    /**
     * As a Java int, 0xFFFFFFFF is -1 in two's complement.
     */
    public static final int VALUE_READ_FROM_WRITE_PORTS = 0xFFFFFFFF;
    /**
     * These bit positions run from 0 to 4 without overlap; the u-prefixed set below repeats the
     * values 0 to 3.
     */
    public static final int INT_EN= 4;
    public static final int ZERO = 3;
    public static final int CARRY = 2;
    public static final int NEGATIVE = 1;
    public static final int OVERFLOW = 0;
    public static final int uZERO = 3;
    public static final int uCARRY = 2;
    public static final int uNEGATIVE = 1;
    public static final int uOVERFLOW = 0;
    /**
     * With N_REGS of 16, registers are numbered 0 to 15, so PC and SP take the two highest
     * indices.
     */
    public static final int PC = 15;
    public static final int SP = 14;
    /**
     * 0x10000 is 65536 words, so addresses 0 to 0xFFFF fit, including the port addresses at the
     * top.
     */
    public static final int MAIN_MEM_SIZE = 0x10000;
    public static final int MAX_MEM_VALUE = 0x10000;
    public static final int N_POS_ROM_CONTROL = 512;
    public static final int N_POS_ROM_MAP_A = 64;
    public static final int N_POS_ROM_MAP_B = 16;

    /**
     * The option list states which file each flag loads, and that -P may be left out before a
     * program file.
     */
    public static final String TEXTO_AJUDA =
        "Simulador do processador CISC descrito no Capítulo 12 do livro\n" +
        "'Arquitectura de Computadores: dos Sistemas Digitais aos Microprocessadores'\n" +
        "por M. Pires, R. Tavares e L. Faria.\n" +
        "IST Press, 2007, 2009, 2014\n" +
        "\n" +
        " -A ficheiro     - carrega ficheiro na ROM A de mapeamento\n" +
        " -B ficheiro     - carrega ficheiro na ROM B de mapeamento\n" +
        " -C ficheiro     - carrega ficheiro na ROM de controlo\n" +
        " [-P] ficheiro - carrega ficheiro como programa\n" +
        " -H|--help       - apresenta esta janela de informação\n" +
        "\n" +
        "Versão Java desenvolvida por:\n" +
        " Nuno Ramos, IST/INESC-ID (nuno.ramos@lab.example)\n" +
        " Rui Tavares, IST/INESC-ID (rtavares@lab.example)";
}
