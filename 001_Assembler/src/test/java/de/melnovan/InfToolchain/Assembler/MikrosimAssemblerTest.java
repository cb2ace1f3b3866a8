/*
 * Exercises the assembler through its command-line entry point. Each test writes a source into a
 * temporary folder and calls main with the standard streams redirected. It then checks the .rad
 * memory table that main writes, the captured output or error text, or, after an abort, that no
 * .rad file exists. quelle yields the base name that assemblieren passes on, and rad and zelle
 * read the table back. JUnit builds a fresh instance per test, so the two capture buffers start
 * empty in each test, but a test that runs several cases must reset them itself.
 */
package de.melnovan.InfToolchain.Assembler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the assembler through its main method on sources written to a temporary folder, with the
 * microcode stand-in stubs/mc.mpd (PUSH NN = 02, MOV BX, NN = 01, HALT = 0C, JR NN = 12).
 */
public class MikrosimAssemblerTest {
    @Rule
    public TemporaryFolder ordner = new TemporaryFolder();

    /**
     * A relative File resolves against the working directory, so the tests only find the microcode
     * when they run from a module folder next to stubs.
     */
    private static final String MIKROCODE = new File("../stubs/mc.mpd").getAbsolutePath();

    private final ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
    private final ByteArrayOutputStream fehler = new ByteArrayOutputStream();

    /** Writes NAME.asm and returns the base name that the assembler takes. */
    private String quelle(String text) throws IOException {
        // newFile throws if prog.asm already exists, so each folder takes one source; the
        // error-case test recreates the folder for every case.
        File datei = ordner.newFile("prog.asm");
        Files.write(datei.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        // Only a trailing .asm is cut off, so /tmp/x/prog.asm becomes /tmp/x/prog, and rad()
        // appends .rad to that same base name.
        return datei.getPath().replaceFirst("\\.asm$", "");
    }

    private void assemblieren(String... args) throws Exception {
        PrintStream out = System.out, err = System.err;
        // Autoflush pushes every println into the buffer, so its text is complete when main
        // returns.
        System.setOut(new PrintStream(ausgabe, true));
        System.setErr(new PrintStream(fehler, true));
        try {
            MikrosimAssembler.main(args);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    private static List<String> rad(String basis) throws IOException {
        return Files.readAllLines(new File(basis + ".rad").toPath());
    }

    /** The cell of an address: its row is the low nibble, its column the high nibble. */
    private static String zelle(List<String> rad, int adresse) {
        // Rows 0 to 2 are header lines, so address 0x1F lands in row 3 + 15 = 18, field 1 + 1 = 2,
        // because field 0 of each row is its row label.
        return rad.get(3 + (adresse & 0xF)).split("\\s+")[1 + (adresse >> 4)];
    }

    @Test
    public void assembliertLabelsKonstantenDatenUndOperanden() throws Exception {
        String basis = quelle("; Testprogramm\n"
                + ".KONST $weite: = 4\n"
                + "\n"
                + "start:\n"
                + "   PUSH 5          ; dezimal\n"
                + "   push -5\n"
                + "MOV bx, 0x1F\n"
                + "JR start:\n"
                + "jr $weite:\n"
                + "var_x:\n"
                + ".DATA {1 0x2}\n"
                + ".DATA {-1 127 0 0}\n"
                + "  hAlT\n"
                + "push 0xA\n"
                + "var_y:\n"
                + ".DATA {0 0}\n");
        assemblieren(basis, MIKROCODE);

        List<String> rad = rad(basis);
        assertEquals("RAD 00 10 20 30 40 50 60 70 80 90 A0 B0 C0 D0 E0 F0", rad.get(2));
        // Traced: PUSH 5 gives 02 05, push -5 gives 02 FB as a two's complement byte, and JR
        // start: at address 6 jumps back to 0 as FA, which is -6. $weite: goes in unchanged as 04.
        // .DATA bytes come out in lower case, HALT fills 0C 00, and var_y: falls at 20.
        String[] erwartet = {"02", "05", "02", "FB", "01", "1F", "12", "FA", "12", "04",
            "01", "02", "ff", "7f", "00", "00", "0C", "00", "02", "0A", "00", "00", "00"};
        for (int adresse = 0; adresse < erwartet.length; adresse++) {
            assertEquals("Adresse " + adresse, erwartet[adresse], zelle(rad, adresse));
        }
        // Cells past the program's end read 00, up to the last address 0xFF.
        assertEquals("00", zelle(rad, 0xFF));
        // Only labels named var_ are listed, with their hex address and the name after the prefix:
        // var_x at 0x0A and var_y at 0x14.
        assertEquals(Arrays.asList("RAS", "VAR", "0A x", "14 y"), rad.subList(19, 23));
        assertEquals("", fehler.toString());
    }

    @Test
    public void optionVZeigtDieVierZwischenstufen() throws Exception {
        String basis = quelle("ziel:\nJR ziel:\n");
        // -v comes before the base name.
        assemblieren("-v", basis, MIKROCODE);

        String text = ausgabe.toString();
        int parser = text.indexOf("Frisch aus dem Parser:");
        int labels = text.indexOf("Labels eingesetzt:");
        int operanden = text.indexOf("Operanden eingesetzt:");
        int opcodes = text.indexOf("Opcodes eingesetzt:");
        // Checking -1 < parser first ensures all four stage headings were printed, and in this
        // order.
        assertTrue(text, -1 < parser && parser < labels && labels < operanden && operanden < opcodes);
        assertTrue(text, text.substring(parser, labels).contains("JR ziel:"));
        // After label substitution the jump still carries the absolute address 0x00 of ziel:.
        assertTrue(text, text.substring(labels, operanden).contains("JR 0x00"));
        // At the operand stage the operand becomes NN in the mnemonic and the opcode slot is still
        // empty; the next stage fills it with 12.
        assertTrue(text, text.substring(operanden).matches("(?s).*JRNN +\\[ +: +00 \\].*"));
        assertTrue(text, text.substring(opcodes).matches("(?s).*JRNN +\\[ +12 : +00 \\].*"));
    }

    @Test
    public void hilfeUndAufrufhinweis() throws Exception {
        assemblieren("-h");
        assertTrue(ausgabe.toString().startsWith("Sorry, noch keine ausfuehrliche Hilfe verfuegbar."));

        ausgabe.reset();
        assemblieren();
        assertTrue(ausgabe.toString().contains("Aufruf mit..."));

        ausgabe.reset();
        // Five arguments are too many; the usage text quotes each one, indented by four spaces.
        assemblieren("a", "b.mpd", "c", "d", "e");
        assertTrue(ausgabe.toString().contains("Aufruf mit..."));
        assertTrue(ausgabe.toString().contains("    \"e\""));

        ausgabe.reset();
        // Two arguments with no .mpd name among them are rejected too.
        assemblieren("a", "b");
        assertTrue(ausgabe.toString().contains("Aufruf mit..."));
    }

    @Test
    public void kommandoStartetDenSimulatorMitRamUndMikrocode() throws Exception {
        File log = new File("MikrSimD.log");
        // Deleting the old log first makes the length poll below wait for this run's entry.
        log.delete();
        String simulator = new File("../stubs/MikrSimD").getAbsolutePath();
        String basis = quelle("HALT\n");
        try {
            assemblieren(basis, "-kommando=" + simulator + " /S /2", MIKROCODE);
            // The log may appear only after main returns, so this polls up to 100 times 100 ms.
            for (int versuch = 0; versuch < 100 && log.length() == 0; versuch++) Thread.sleep(100);
            // The simulator gets the flags from -kommando first, then the .rad path and the
            // microcode path.
            assertEquals("/S /2 " + basis + ".rad " + MIKROCODE, Files.readAllLines(log.toPath()).get(0));
        } finally {
            log.delete();
        }
    }

    @Test
    public void unbekannterBefehlOderLabelUndDoppelterLabelBrechenAb() throws Exception {
        String[][] faelle = {
            {"HALT\nFOO 3\n", "Der Assemblerbefehl \"FOONN\" ist unbekannt."},
            {"JP nirgends:\n", "Den Label \"nirgends:\" gibt's leider nicht"},
            {"doppelt:\nHALT\ndoppelt:\n", "\"doppelt:\" gibt's schon!"},
        };
        for (String[] fall : faelle) {
            // quelle always creates prog.asm, so the folder must be emptied before each case.
            ordner.delete();
            ordner.create();
            // Without the reset, an earlier case's message could satisfy this case's check.
            fehler.reset();
            String basis = quelle(fall[0]);
            assemblieren(basis, MIKROCODE);
            assertTrue(fehler.toString(), fehler.toString().contains(fall[1]));
            assertTrue(fehler.toString().contains("Der Assemblerlauf wurde abgebrochen."));
            assertFalse(new File(basis + ".rad").exists());
        }
    }

    @Test
    public void programmUeber256ByteWirdAbgelehnt() throws Exception {
        StringBuilder text = new StringBuilder();
        // HALT takes two bytes, so 129 lines give 258 bytes, two more than the 256 addresses.
        for (int zeile = 0; zeile < 129; zeile++) text.append("HALT\n");
        String basis = quelle(text.toString());
        assemblieren(basis, MIKROCODE);
        assertTrue(fehler.toString(), fehler.toString().contains("258 Byte"));
        assertTrue(fehler.toString().contains("Der Assemblerlauf wurde abgebrochen."));
        assertFalse(new File(basis + ".rad").exists());
    }

    @Test
    public void syntaxfehlerWerdenMitZeileUndSpalteGemeldetUndBrechenAb() throws Exception {
        String basis = quelle(".KONST x = 5\n#\n.DATA {1 2 3}\nHALT\n");
        assemblieren(basis, MIKROCODE);
        // Columns count from 0; .KONST wants a label such as $weite: at column 7, so plain x
        // fails.
        assertTrue(fehler.toString(), fehler.toString().contains("line 1:7 mismatched input 'x = 5' expecting LABEL"));
        assertTrue(fehler.toString(), fehler.toString().contains("line 2:0 no viable alternative at character '#'"));
        // The first test accepts two and four .DATA values, but three fail at the closing brace,
        // column 12.
        assertTrue(fehler.toString(), fehler.toString().contains("line 3:12 no viable alternative at input '}'"));
        assertTrue(fehler.toString().contains("Der Assemblerlauf wurde abgebrochen."));
        // All three syntax errors are reported in one run before it aborts.
        assertFalse(new File(basis + ".rad").exists());
    }
}
