/*
 * Exercises the MiniJava compiler. compilieren writes a program into a temporary folder and runs
 * MiniJavaParser.main through leise, which keeps only the error output. It then returns the .asm
 * lines, which inDieserReihenfolge checks as an ordered subsequence. One test drives single start
 * rules of a parser built on a string, and another feeds compiled output to the assembler and
 * reads the .rad table. Every run in a test adds its error text to the one fehler buffer.
 */
package de.melnovan.InfToolchain.Compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

import de.melnovan.InfToolchain.Assembler.MikrosimAssembler;

/**
 * Runs the compiler through its main method on programs written to a temporary folder.
 */
public class MiniJavaParserTest {
    @Rule
    public TemporaryFolder ordner = new TemporaryFolder();

    private final ByteArrayOutputStream fehler = new ByteArrayOutputStream();

    /** Writes NAME.mj, compiles it and returns the lines of NAME.asm. */
    private List<String> compilieren(String programm) throws Throwable {
        // newFile throws on an existing prog.mj, so each test compiles at most once.
        File datei = ordner.newFile("prog.mj");
        Files.write(datei.toPath(), programm.getBytes(StandardCharsets.US_ASCII));
        // main gets the base name without .mj, as built by basis(), and writes prog.asm beside it.
        leise(() -> MiniJavaParser.main(new String[] {basis()}));
        // The compiler writes in the platform's charset.
        return Files.readAllLines(new File(basis() + ".asm").toPath(), Charset.defaultCharset());
    }

    /** Runs a program's main with its output dropped and its error output kept in fehler. */
    private void leise(ThrowingRunnable lauf) throws Throwable {
        PrintStream out = System.out, err = System.err;
        // Standard output is dropped; only error output matters to the checks.
        System.setOut(new PrintStream(new ByteArrayOutputStream(), true));
        System.setErr(new PrintStream(fehler, true));
        try {
            lauf.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    private String basis() {
        return new File(ordner.getRoot(), "prog").getPath();
    }

    /** Each expected line must follow the one before it, other lines may stand between them. */
    private static void inDieserReihenfolge(List<String> zeilen, String... erwartet) {
        // position holds the index of the last match; starting at -1 makes the first search cover
        // the whole list.
        int position = -1;
        for (String zeile : erwartet) {
            // Round-tripping through the platform charset gives characters it cannot encode, such
            // as ü in für, the same replacement the file got when the compiler wrote it.
            zeile = new String(zeile.getBytes(Charset.defaultCharset()), Charset.defaultCharset());
            int gefunden = zeilen.subList(position + 1, zeilen.size()).indexOf(zeile);
            assertTrue("\"" + zeile + "\" fehlt nach Zeile " + position + " in\n" + String.join("\n", zeilen), gefunden >= 0);
            // Example: position 4, search from index 5, found at 2 of the sublist, so the match is
            // at 7 and position becomes 4 + 1 + 2 = 7.
            position += 1 + gefunden;
        }
    }

    @Test
    public void compiliertJedeAnweisungUndJedenOperator() throws Throwable {
        List<String> asm = compilieren("// jede Anweisung\n"
                + "{\n"
                + "  byte i; byte b; byte a;\n"
                + "  a = 2 + 3 * 4;\n"
                + "  b = (a - 1) / 2 % 0x03;\n"
                + "  if (a == b) { a = 1; } else { b = 1; };\n"
                + "  for (i = 0; i < 3; i = i + 1) { a = a * i; };\n"
                + "  while (!(a != b)) { a = a - 1; };\n"
                + "  loop (3) { breakpoint; };\n"
                + "  repeat { a = a + 1; } until (a >= 10);\n"
                + "  if (a <= b) { } else { };\n"
                + "  while (a > b) { };\n"
                + "  if (true) { } else { };\n"
                + "  while (false) { };\n"
                + "}\n");

        // No error output at all for a program that uses every statement.
        assertEquals("", fehler.toString());
        // Multiplication, division and modulo call subroutines, while + and - are inline stack
        // operations. Labels share one counter across constructs, and conditions branch on the
        // sign, since true is 0xFF. Variables appear sorted by name, each as two zero bytes.
        inDieserReihenfolge(asm, "MOV BX, 0xff   ; Stackpointer initialisieren",
                "push 2", "push 3", "push 4", "call MULSTACK:", "addstack ;", "POP [var_a:]",
                "push [var_a:]", "push 1", "substack ;", "push 2", "call DIVSTACK:", "push 0x03", "call MODSTACK:", "POP [var_b:]",
                "SUBSTACK ;", "POP AX", "JPZ sindGleich_2:", "PUSH 0 ; Wert für \"false\" pushen", "JP gleichFertig_3:",
                "sindGleich_2:", "PUSH 0xFF ; Wert für \"true\" pushen", "gleichFertig_3:",
                "POP AX", "JPNS else_1:", "JP nachIf_1:", "else_1:", "nachIf_1:",
                "forBedingung_4:", "SUBSTACK ; \"a<b\" (kleiner) auf dem Stack:", "JPNS forFertig_4:", "JP forRumpf_4:",
                "forNachLoop_4:", "JP forBedingung_4:", "forRumpf_4:", "call MULSTACK:", "JP forNachLoop_4:", "forFertig_4:",
                "whileBedingung_5:", "JPNZ ungleich_6:", "NEGSTACK ;", "PUSH 1   ; Die Umkehrung muss allerdings logisch sein",
                "SUBSTACK ; statt arithmetisch!", "JPNS nachWhile_5:", "JP whileBedingung_5:", "nachWhile_5:",
                "push 3", "loopTest_8:", "JPS nachLoop_8: ; schon < 0 ?", "HALT ; ", "JP loopTest_8: ; Zaehler nochmal prüfen",
                "nachLoop_8:", "POP AX ; Schleifenzaehler vom Stack entfernen",
                "repeatBeginn_9:", "push 10", "NEGSTACK ; kehre ihn um, fertig.", "JPNS repeatBeginn_9:",
                "SWAPSTACK ; tausche Operanden", "NEGSTACK ; kehre ihn um und auf dem Stack liegt a<=b.", "JPNS else_10:",
                "whileBedingung_11:", "SWAPSTACK ; tausche Operanden", "SUBSTACK ; berechne \"b<a\" als boole'schen Wert",
                "JPNS nachWhile_11:",
                "PUSH 0xFF ; Wert für \"true\" pushen", "POP AX", "JPNS else_12:",
                "PUSH 0 ; Wert für \"false\" pushen", "POP AX", "JPNS nachWhile_13:",
                "HALT ;", "MULSTACK:", "RET", "DIVSTACK:", "MODSTACK:",
                "var_a:", ".DATA {0 0}", "var_b:", ".DATA {0 0}", "var_i:", ".DATA {0 0}", "");
        // MULSTACK: is called twice yet its routine is emitted once, and so is each helper.
        for (String hilfsroutine : new String[] {"MULSTACK:", "DIVSTACK:", "MODSTACK:"}) {
            assertEquals(asm.indexOf(hilfsroutine), asm.lastIndexOf(hilfsroutine));
        }
    }

    @Test
    public void fehlerWerdenMitZeileUndPositionGemeldetUndDerRestCompiliert() throws Throwable {
        // Positions count from 0: the second a in "  byte a;" sits at 7, and the ; in "  a = ;" at
        // column 6.
        List<String> asm = compilieren("{\n  byte a;\n  byte a;\n  x = 1;\n  a = ;\n  a = y;\n  a = 7;\n}\n");

        String meldungen = fehler.toString();
        assertTrue(meldungen, meldungen.contains("Zeile 3, Position 7: Die Variable \"a\" ist schon einmal deklariert worden."));
        assertTrue(meldungen, meldungen.contains("Zeile 4, Position 2: Die Variable \"x\" ist nicht deklariert."));
        assertTrue(meldungen, meldungen.contains("line 5:6 no viable alternative at input ';'"));
        assertTrue(meldungen, meldungen.contains("Zeile 6, Position 6: Die Variable \"y\" ist unbekannt."));
        // Despite the errors an .asm is still written, and the valid assignment a = 7 is compiled.
        inDieserReihenfolge(asm, "push 7", "POP [var_a:]", "HALT ;", "var_a:", ".DATA {0 0}");
    }

    private static String einstiegAusgabe(String text, boolean bedingung) throws Exception {
        // The parser runs on a string, with no file involved.
        MiniJavaParser parser = new MiniJavaParser(new CommonTokenStream(new MiniJavaLexer(new ANTLRStringStream(text))));
        StringWriter ausgabe = new StringWriter();
        parser.outputWriter = new PrintWriter(ausgabe, true);
        if (bedingung) parser.startBoolExpr();
        else parser.startExpr();
        // Line separators become \n so the expected strings hold on any platform.
        return ausgabe.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void einstiegspunkteFuerEinenAusdruck() throws Exception {
        assertEquals("push 1\npush 2\naddstack ;\npush 3\ncall MULSTACK:\n", einstiegAusgabe("(1 + 2) * 3", false));
        // Logical not is NEG then minus 1: true 0xFF negates to 01, then gives 00; false 00 stays
        // 00, then gives 0xFF.
        assertEquals("push 4\npush 5\nSUBSTACK ; \"a<b\" (kleiner) auf dem Stack:\nNEGSTACK ;\n"
                + "PUSH 1   ; Die Umkehrung muss allerdings logisch sein\nSUBSTACK ; statt arithmetisch!\n", einstiegAusgabe("!(4 < 5)", true));
    }

    @Test
    public void einCompiliertesProgrammWirdAssembliert() throws Throwable {
        compilieren("{ byte z; byte y; y = 3; z = y * 2; }");
        // The assembler gets the compiler's base name and the microcode, found from the working
        // directory.
        leise(() -> MikrosimAssembler.main(new String[] {basis(), new File("../stubs/mc.mpd").getAbsolutePath()}));

        List<String> rad = Files.readAllLines(new File(basis() + ".rad").toPath());
        // Row 0 holds the addresses 00, 10, 20: MOV BX, 0xff, MULSTACK's first line and its JP.
        assertEquals("00  01 13 0D", rad.get(3).substring(0, 12));
        // Row label and column 0: push 3, then POP [var_y:] with the address of var_y, and call
        // MULSTACK: at 0x0A.
        for (String zeile : new String[] {"02  02 ", "03  03 ", "04  04 ", "05  28 ", "0a  0A ", "0b  10 "}) {
            // The first two characters give the hex address; 0b, for example, selects row 3 + 11 =
            // 14.
            assertEquals(zeile, rad.get(3 + Integer.parseInt(zeile.substring(0, 2), 16)).substring(0, 7));
        }
        // y sits at 0x28 and z two bytes later at 0x2A, listed sorted by name.
        assertEquals(Arrays.asList("VAR", "28 y", "2A z"), rad.subList(rad.size() - 3, rad.size()));
        // Neither the compile nor the assembly writes any error text.
        assertEquals("", fehler.toString());
    }
}
