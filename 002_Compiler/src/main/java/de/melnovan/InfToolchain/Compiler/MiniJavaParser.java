/*
 * Translates a small block-structured language into assembly text for a stack machine in one
 * recursive-descent pass. Each rule method consumes tokens and, when not backtracking, writes
 * instructions straight to outputWriter. Expressions leave their value on the machine stack, and
 * boolean forms produce values whose sign bit carries the truth, which the emitted conditional
 * jumps test. The rules share several pieces of state: the symbol table is filled by declarations
 * and checked by later uses, the label counter keeps jump targets distinct, and three flags record
 * which arithmetic helper routines must be appended. main connects a lexer on a .mj file to this
 * parser, opens the .asm output and calls startProgramm, so the stack pointer setup comes first
 * and the helpers and variable storage come after HALT.
 */
package de.melnovan.InfToolchain.Compiler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.BitSet;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.FailedPredicateException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

/**
 * Parsing and code emission happen together: every line is written as soon as its tokens are
 * recognised, so the emitted code follows source order, and loops reorder execution with jumps.
 * The instance holds per-compilation state (label counter, symbol table, helper flags) that
 * nothing resets, so compiling a second program with the same instance would keep the earlier
 * declarations and label numbers.
 */
public class MiniJavaParser extends Parser {

    /**
     * Indexed by token type: each name sits at the position equal to the constant of the same name
     * below, for example tokenNames[38] is "SEMIKOLON" and SEMIKOLON is 38. The first four entries
     * fill the types 0 to 3 that the ANTLR runtime reserves, so inserting or reordering names
     * would make error messages name the wrong token.
     */
    public static final String[] tokenNames = new String[] { "<invalid>", "<EOR>", "<DOWN>", "<UP>", "AND", "BOOLVAR",
            "BREAKPOINT", "BUCHSTABE", "BYTE", "DEZIMALZAHL_", "DO", "ECKIG_AUF", "ECKIG_ZU", "ELSE", "FALSE", "FOR",
            "GETEILT", "GLEICH", "GROESSER", "GR_GLEICH", "HEXZAHL_", "HEXZIFFER", "IF", "KLEINER", "KL_AUF", "KL_GLEICH",
            "KL_ZU", "KOMMENTAR", "LOOP", "MAL", "MINUS", "MODULO", "NOT", "OR", "PLUS", "REPEAT", "SCHWEIF_AUF", "SCHWEIF_ZU",
            "SEMIKOLON", "TRUE", "UNGLEICH", "UNTIL", "VAR", "WHILE", "WHITESPACE", "XOR", "ZAHL", "ZIFFER", "ZUWEIS" };
    /**
     * Token type constants that every decision compares with input.LA(1); they must agree with the
     * types the token source assigns, and EOF is the runtime's end-of-input value -1.
     */
    public static final int EOF = -1;
    public static final int AND = 4;
    public static final int BOOLVAR = 5;
    public static final int BREAKPOINT = 6;
    public static final int BUCHSTABE = 7;
    public static final int BYTE = 8;
    public static final int DEZIMALZAHL_ = 9;
    public static final int DO = 10;
    public static final int ECKIG_AUF = 11;
    public static final int ECKIG_ZU = 12;
    public static final int ELSE = 13;
    public static final int FALSE = 14;
    public static final int FOR = 15;
    public static final int GETEILT = 16;
    public static final int GLEICH = 17;
    public static final int GROESSER = 18;
    public static final int GR_GLEICH = 19;
    public static final int HEXZAHL_ = 20;
    public static final int HEXZIFFER = 21;
    public static final int IF = 22;
    public static final int KLEINER = 23;
    public static final int KL_AUF = 24;
    public static final int KL_GLEICH = 25;
    public static final int KL_ZU = 26;
    public static final int KOMMENTAR = 27;
    public static final int LOOP = 28;
    public static final int MAL = 29;
    public static final int MINUS = 30;
    public static final int MODULO = 31;
    public static final int NOT = 32;
    public static final int OR = 33;
    public static final int PLUS = 34;
    public static final int REPEAT = 35;
    public static final int SCHWEIF_AUF = 36;
    public static final int SCHWEIF_ZU = 37;
    public static final int SEMIKOLON = 38;
    public static final int TRUE = 39;
    public static final int UNGLEICH = 40;
    public static final int UNTIL = 41;
    public static final int VAR = 42;
    public static final int WHILE = 43;
    public static final int WHITESPACE = 44;
    public static final int XOR = 45;
    public static final int ZAHL = 46;
    public static final int ZIFFER = 47;
    public static final int ZUWEIS = 48;
    /**
     * Destination of every emitted line. The constructors leave it null, so it has to be assigned,
     * as main does, before any rule runs; otherwise the first compilerOutput call fails with a
     * NullPointerException.
     */
    protected PrintWriter outputWriter;

    /**
     * No delegate parsers: every rule is implemented in this class.
     */
    public Parser[] getDelegates() {
        return new Parser[]{};
    }

    /**
     * Starts with fresh shared recognizer state, so backtracking depth, the failed flag and the
     * follow stack all begin empty.
     */
    public MiniJavaParser( TokenStream input ) {
        this(input, new RecognizerSharedState());
    }

    /**
     * The rules read and change the backtracking, failed and _fsp fields of this state object
     * directly.
     */
    public MiniJavaParser( TokenStream input, RecognizerSharedState state ) {
        super(input, state);
    }

    /**
     * Lets the runtime's getErrorMessage print token names rather than bare numbers in syntax
     * errors.
     */
    @Override
    public String[] getTokenNames() {
        return tokenNames;
    }

    @Override
    public String getGrammarFileName() {
        return "MiniJava.g";
    }



    /**
     * Single sink for all emitted assembly: one call writes one line. Because main opens the
     * PrintWriter with autoflush, each line reaches the file at once. An empty string writes an
     * empty line, which programm uses as a marker after HALT and as a spacer.
     */
    protected void compilerOutput(String text) {
        outputWriter.println(text);
    }

    /**
     * Formats errors on the path reached through reportError. Symbol table errors arrive as
     * FailedPredicateException whose text already begins with "Zeile n, Position m", so only other
     * recognition errors get the runtime's line and position header prepended. The finished text
     * goes to emitErrorMessage.
     */
    @Override
    public void displayRecognitionError( String[] tokenNames, RecognitionException e ) {
        String msg = getErrorMessage(e, tokenNames);
        String hdr = getErrorHeader(e);
        if (!(e instanceof FailedPredicateException)) msg = hdr + " " + msg;
        emitErrorMessage(msg);
    }

    /**
     * Backing counter for einmalZahl; it only grows and nothing resets it, so the numbers stay
     * unique for the whole compilation.
     */
    private int einmalZaehler = 0;

    /**
     * Increments first and then returns, so the first call yields 1, the next 2, and so on.
     * Control structures call it once per construct, and "==" and "!=" call it twice so their two
     * labels differ; with the counter at 4, an "==" produces sindGleich_5 and gleichFertig_6, and
     * an if that follows gets number 7.
     */
    public int einmalZahl() {
        einmalZaehler++;
        return einmalZaehler;
    }

    // Eine Klasse, die Variablennamen bei jedem Vorkommen mit ihrem Datentyp
    // in Beziehung setzt:
    public class Symboltabelle {

        /**
         * Maps each declared variable name to its type name. As a TreeMap it keeps the keys
         * sorted, which fixes the order of the storage cells that programm emits regardless of
         * declaration order. There is one table for the whole program, with no nested scopes.
         */
        private Map<String, String> tabelle = new TreeMap<String, String>();

        /**
         * Fragt den Typ der angegebenen Variablen ab. Fehler, wenn die Variable
         * unbekannt ist.
         */
        public String typVon( String varname ) throws SymboltabellenException {
            // Checks enthaelt first, so an undeclared name raises SymboltabellenException instead
            // of returning null. faktor calls this only for the check and discards the returned
            // type.
            if (enthaelt(varname)) return tabelle.get(varname);
            else throw new SymboltabellenException("Die Variable \"" + varname + "\" ist unbekannt.");
        }

        /**
         * Plain key test, used both by typVon and directly by zuweisung.
         */
        public boolean enthaelt( String varname ) {
            return tabelle.containsKey(varname);
        }

        /**
         * Checked exception carrying a German message. The rule methods catch it and rethrow a
         * FailedPredicateException so that it goes through the parser's normal error reporting.
         * Being an inner class of the inner Symboltabelle class, each instance is tied to a table
         * instance.
         */
        public class SymboltabellenException extends Exception {

            public SymboltabellenException(String msg) {
                super(msg);
            }
        }

        /**
         * Fuegt eine neue Variable in die Tabelle ein. Fehler, wenn die Variable
         * schon bekannt ist oder der angegebene Typname nicht erlaubt ist.
         */
        public void einfuegen( Token var, String typ ) throws SymboltabellenException {
            // The duplicate check runs before the type check, so a redeclaration is reported as a
            // duplicate even if its type text is also wrong. The entry is stored only when both
            // checks pass, so a rejected declaration leaves the table unchanged.
            if (enthaelt(var.getText())) throw new SymboltabellenException("Die Variable \"" + var.getText() + "\" ist schon einmal deklariert worden.");
            if (!istErlaubterTypName(typ)) throw new SymboltabellenException("Der Datentyp \"" + typ + "\" ist nicht erlaubt.");
            tabelle.put(var.getText(), typ);
        }

        /**
         * Returns the map's key view in sorted order; programm iterates it once at the end to lay
         * out one storage cell per variable.
         */
        public Set<String> alleVariablenNamen() {
            return tabelle.keySet();
        }
    }

    /**
     * Only the exact text "byte" passes, compared case-sensitively. deklaration passes the BYTE
     * token's text, so that text must be spelled this way for any declaration to succeed.
     */
    private boolean istErlaubterTypName( String typ ) {
        return typ.equals("byte");
    }

    /**
     * Shared by several rules: deklaration fills it, zuweisung and faktor check it, and programm
     * reads every name at the end. Because the checks run during parsing, a variable must be
     * declared earlier in the source than its first use.
     */
    private Symboltabelle symboltabelle = new Symboltabelle();

    // optionen, die anzeigen, ob bei der Compilierung ein bestimmter Code-Abschnitt
    // benoetigt wird.
    public boolean mulstackWirdBenoetigt = false;
    /**
     * restTerm sets these flags when it emits a call to a helper, and programm reads them only
     * after the whole block has been parsed. That is why the helper routines can be appended only
     * after HALT.
     */
    public boolean divstackWirdBenoetigt = false;
    /**
     * Once set, a flag stays true, so a routine is appended once however many times its operator
     * appears.
     */
    public boolean modstackWirdBenoetigt = false;

    /**
     * Appends the routine reached by call MULSTACK:, which multiplies by repeated addition. A copy
     * of a from [BX+3] serves as a countdown in [BX+0], and [BX+3] is cleared to hold the running
     * sum. Each pass decrements the count and, while it is not negative, adds b from [BX+2]. For a
     * = 3 and b = 4 the count goes 2, 1, 0, -1 and the sum goes 4, 8, 12, so 12 remains. For a =
     * 0, or a negative a, the first decrement is already negative and the result is 0.
     */
    public void mulstackCodeAusgeben() {
        compilerOutput("; **********************************************");
        compilerOutput("; Berechnet a * b mit den beiden obersten Stackelementen.");
        compilerOutput("; Die Operanden verschwinden vom Stack, stattdessen liegt");
        compilerOutput("; das Ergebnis drauf.");
        compilerOutput("MULSTACK:");
        compilerOutput("mvAX, [BX+ 3]");        // erster Faktor in [bx+0]
        compilerOutput("MV [BX+ 0], AX");
        compilerOutput("clr[BX+3]"); // Speicher, in den die Summen geschrieben werden
        compilerOutput("nochmalAddieren:");
        compilerOutput("dec [BX + 0]");        // einmal weniger zu addieren
        compilerOutput("JPS mulstackFertig:");  // wenn Zaehler jetzt negativ, bin fertig
        // The sum is carried through AX because the add instruction works on AX; the new total is
        // written straight back to [BX+3] for the next pass.
        compilerOutput("mv AX, [BX+3]");        // aktuelle Summe holen
        compilerOutput("add [BX+2]");           // plus zweiter Faktor
        compilerOutput("mv [BX+3],AX");         // neue Summe wieder speichern
        compilerOutput("JP nochmalAddieren:");  // und immer so weiter
        compilerOutput("mulstackFertig:");
        // SWAPSTACK followed by inc BX rearranges the top slots so that, as the routine's header
        // states, the two operands are gone and the result is left for the caller. All three
        // helpers end with this same tail.
        compilerOutput("SWAPSTACK");            // Stackpointer schnell in Ordnung bringen...
        compilerOutput("inc BX");
        compilerOutput("RET");
        compilerOutput("");
    }

    /**
     * Appends the routine reached by call DIVSTACK:, which divides by repeated subtraction. The
     * remaining dividend lives in [BX+0] and the quotient counts up in [BX+3]. Each pass subtracts
     * the divisor in [BX+2] and stops as soon as the difference turns negative, without storing
     * that difference. For 7 / 2 the remainder goes 5, 3, 1 while the quotient reaches 3, then 1 -
     * 2 = -1 ends the loop with quotient 3. With a divisor of 0 the difference never turns
     * negative for a non-negative dividend, so the loop does not end.
     */
    public void divstackCodeAusgeben() {
        compilerOutput("; **********************************************");
        compilerOutput("; Berechnet a/b mit den beiden obersten Stackelementen.");
        compilerOutput("; Die Operanden verschwinden vom Stack, stattdessen liegt");
        compilerOutput("; das Ergebnis drauf.");
        compilerOutput("DIVSTACK:");
        compilerOutput("mv AX,[BX + 3]        ; Dividend in ");
        compilerOutput("mv [BX + 0], AX       ; Zwischenspeicher legen");
        compilerOutput("CLR [BX + 3]          ; Ergebnis auf Null");
        compilerOutput("nochmalSubtrahieren:");
        compilerOutput("MV AX, [BX + 0]       ; Ergebnis holen");
        compilerOutput("SUB [BX + 2]          ; Divisor abziehen");
        compilerOutput("JPS divstackFertig:   ; Dividend schon negativ? Dann habe fertig");
        compilerOutput("MV [BX + 0], AX       ; sonst Zwischenspeicher aktualisieren");
        compilerOutput("INC[BX + 3]           ; Im Quotienten mitzaehlen");
        compilerOutput("JP nochmalSubtrahieren:   ; alles nochmal");
        compilerOutput("divstackFertig:");
        compilerOutput("swapstack             ; Stack in Ordnung bringen");
        compilerOutput("inc BX");
        compilerOutput("ret                   ; un wech");
        compilerOutput("");
    }

    /**
     * Appends the routine reached by call MODSTACK:, working only in AX: the dividend comes from
     * [BX+3] and the divisor stays in [BX+2]. For 7 mod 3, AX runs through 4, 1 and -2, and adding
     * 3 back gives 1. For 2 mod 5, AX goes straight to -3 and back to 2, so a dividend smaller
     * than the divisor comes out unchanged. A zero divisor never makes AX negative for a
     * non-negative dividend.
     */
    public void modstackCodeAusgeben() {
        compilerOutput("; **********************************************");
        compilerOutput("; Berechnet a mod b mit den beiden obersten Stackelementen.");
        compilerOutput("; Die Operanden verschwinden vom Stack, stattdessen liegt");
        compilerOutput("; das Ergebnis drauf.");
        compilerOutput("MODSTACK:");
        // Der Divisor wird so lange abgezogen, bis das Ergebnis negativ ist; dann
        // wird er einmal wieder addiert und der Rest gespeichert.
        // (Der Quotient wird dabei nicht berechnet.)
        compilerOutput("mv AX,[BX + 3]");
        compilerOutput("dividendSubtrahieren:");         // in AX sitzt noch der Stack-Inhalt, bleibt auch schoen so
        compilerOutput("sub [BX+2]"); // minus Divisor, der bleibt da liegen
        compilerOutput("jpns dividendSubtrahieren:"); //...bis der Dividend negativ ist 
        compilerOutput("add[BX+2]         ; ergebnis ist negativ. Das war zu weit, also");
        compilerOutput("mv [BX+3],AX         ; einmal Dividend wieder draufzaehlen");
        compilerOutput("swapstack         ; fertig, jetzt muss noch der Stack aufgeraeumt werden");
        compilerOutput("inc bx");
        compilerOutput("ret");
        compilerOutput("");
    }

    /**
     * Command-line entry point. args[0] is a base path without extension: the program reads
     * args[0] + ".mj" and writes args[0] + ".asm", so "demo" compiles demo.mj into demo.asm.
     * Without an argument, args[0] throws ArrayIndexOutOfBoundsException, which neither catch
     * clause handles. The IOException clause covers a missing input file or an output file that
     * cannot be created.
     */
    public static void main( String[] args ) {
        try {
            String inputFilename = args[0] + ".mj";
            String outputFilename = args[0] + ".asm";
            System.out.println("Compile: \"" + inputFilename + "\"  -->  \"" + outputFilename + "\"");

            // ANTLRFileStream reads the whole file into memory. CommonTokenStream then pulls
            // tokens from the lexer on demand, which lets the parser look ahead and, for the
            // syntactic predicate, mark and rewind.
            MiniJavaLexer lexer = new MiniJavaLexer(new ANTLRFileStream(inputFilename));
            CommonTokenStream tokens = new CommonTokenStream();
            tokens.setTokenSource(lexer);

            // The parser is built before the writer is attached; outputWriter has to be set before
            // startProgramm because the rule actions write immediately.
            MiniJavaParser compiler = new MiniJavaParser(tokens);
            OutputStream wohin = new FileOutputStream(outputFilename);
            compiler.outputWriter = new PrintWriter(wohin, true); // true == Autoflush

            // Parses and emits the whole program, including the helper routines and variable
            // storage. startProgramm catches RecognitionException itself, reports it on standard
            // error through emitErrorMessage and recovers, so after a syntax error parsing carries
            // on and the .asm file and the trailer below are still written.
            compiler.startProgramm();

            // The trailer is written only after startProgramm returns, so it follows the last
            // .DATA lines of the variable area.
            compiler.compilerOutput("     ; weil der Assembler es noch nicht so auf die Reihe kriegt,");
            compiler.compilerOutput("     ; muss jedes ASM-Programm mit einer leeren Zeile enden:");
            compiler.compilerOutput("");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RecognitionException re) {
            System.err.println("\nEs ist ein Fehler aufgetreten:\n" + re.getMessage() + "\nDie Übersetzung wurde abgebrochen.");
            re.printStackTrace(System.err);
        }
    }

    // expr : term restExpr ;
    public final void expr() throws RecognitionException {
        // expr is term followed by the right-recursive restExpr, which avoids left recursion while
        // still producing left-associative code, because each term's code is complete before the
        // operator that combines it. Every pushFollow is paired with state._fsp-- after the call,
        // which keeps the follow stack balanced for error recovery.
        try {
            {
                pushFollow(FOLLOW_term_in_expr989);
                term();

                // Pops the follow set pushed for term. Leaving it on the stack would give later
                // recovery a wrong set of tokens to resynchronise on.
                state._fsp--;
                // state.failed is set only while backtracking, where errors mark the attempt
                // instead of throwing; returning at once abandons the speculative parse with
                // nothing emitted.
                if (state.failed) return;

                pushFollow(FOLLOW_restExpr_in_expr991);
                restExpr();

                state._fsp--;
                if (state.failed) return;

            }

        } catch (RecognitionException re) {
            // Error path shared by the rule methods: reportError prints the message through
            // displayRecognitionError, and recover skips tokens until it reaches one from the
            // follow sets on the stack. Parsing and code output then continue with the caller.
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // restExpr : ( PLUS term restExpr | MINUS term restExpr | );
    public final void restExpr() throws RecognitionException {
        // Decides on one token of lookahead. PLUS or MINUS continues the sum; the tokens that may
        // follow an expression (end of input, ")", ";" and the six comparison operators) select
        // the empty alternative. Any other token is an error.
        try {
            int alt1 = 3;
            switch (input.LA(1)) {
                case PLUS: {
                    alt1 = 1;
                }
                break;
                case MINUS: {
                    alt1 = 2;
                }
                break;
                case EOF:
                case GR_GLEICH:
                case KL_ZU:
                case SEMIKOLON:
                case GLEICH:
                case UNGLEICH:
                case KLEINER:
                case KL_GLEICH:
                case GROESSER: {
                    alt1 = 3;
                }
                break;
                default:
                    // While backtracking, an unexpected token only sets failed and returns, so the
                    // predicate can report failure; otherwise a NoViableAltException is thrown
                    // into this method's catch.
                    if (state.backtracking > 0) {
                        state.failed = true;
                        return;
                    }
                    NoViableAltException nvae =
                            new NoViableAltException("", 1, 0, input);

                    throw nvae;
            }

            switch (alt1) {
                case 1:
                {
                    match(input, PLUS, FOLLOW_PLUS_in_restExpr1008);
                    if (state.failed) return;

                    pushFollow(FOLLOW_term_in_restExpr1010);
                    term();

                    state._fsp--;
                    if (state.failed) return;

                    // Emitted only when not backtracking, so the speculative parse in
                    // synpred1_MiniJava writes nothing. Placing it after term and before the
                    // recursive restExpr makes a + b + c compute (a + b) + c.
                    if (state.backtracking == 0) {
                        compilerOutput("addstack ;");
                    }

                    pushFollow(FOLLOW_restExpr_in_restExpr1021);
                    restExpr();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 2:
                {
                    match(input, MINUS, FOLLOW_MINUS_in_restExpr1027);
                    if (state.failed) return;

                    pushFollow(FOLLOW_term_in_restExpr1029);
                    term();

                    state._fsp--;
                    if (state.failed) return;

                    // For a - b - c the output is push a, push b, substack, push c, substack, so
                    // the left difference is formed first; the comparison code likewise takes
                    // SUBSTACK to subtract the top value from the one beneath it.
                    if (state.backtracking == 0) {
                        compilerOutput("substack ;");
                    }

                    pushFollow(FOLLOW_restExpr_in_restExpr1040);
                    restExpr();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                // Empty alternative: nothing is consumed or emitted, and the caller continues with
                // the following token.
                case 3:
                {
                }
                break;

            }
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // term : faktor restTerm ;
    public final void term() throws RecognitionException {
        // Same shape as expr one level lower: faktor then restTerm, so multiplicative operators
        // bind tighter than additive ones. For 2 + 3 * 4 the output is push 2, push 3, push 4,
        // call MULSTACK:, addstack ;.
        try {
            {
                pushFollow(FOLLOW_faktor_in_term1064);
                faktor();

                state._fsp--;
                if (state.failed) return;

                pushFollow(FOLLOW_restTerm_in_term1066);
                restTerm();

                state._fsp--;
                if (state.failed) return;

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // restTerm : ( MAL faktor restTerm | GETEILT faktor restTerm | MODULO faktor restTerm | );
    public final void restTerm() throws RecognitionException {
        // Same lookahead scheme as restExpr, with PLUS and MINUS added to the tokens that end a
        // product, because a product can be followed by a sum operator.
        try {
            int alt2 = 4;
            switch (input.LA(1)) {
                case MAL: {
                    alt2 = 1;
                }
                break;
                case GETEILT: {
                    alt2 = 2;
                }
                break;
                case MODULO: {
                    alt2 = 3;
                }
                break;
                case EOF:
                case PLUS:
                case MINUS:
                case GR_GLEICH:
                case KL_ZU:
                case SEMIKOLON:
                case GLEICH:
                case UNGLEICH:
                case KLEINER:
                case KL_GLEICH:
                case GROESSER: {
                    alt2 = 4;
                }
                break;
                default:
                    if (state.backtracking > 0) {
                        state.failed = true;
                        return;
                    }
                    NoViableAltException nvae =
                            new NoViableAltException("", 2, 0, input);

                    throw nvae;
            }

            switch (alt2) {
                case 1:
                {
                    match(input, MAL, FOLLOW_MAL_in_restTerm1083);
                    if (state.failed) return;

                    pushFollow(FOLLOW_faktor_in_restTerm1085);
                    faktor();

                    state._fsp--;
                    if (state.failed) return;

                    // Each multiplicative operator emits a call instead of inline code and sets
                    // its flag, so programm appends the routine once however often the operator
                    // appears. The flag is set only outside backtracking, together with the call
                    // that needs it.
                    if (state.backtracking == 0) {
                        compilerOutput("call MULSTACK:");
                        mulstackWirdBenoetigt = true;
                    }

                    pushFollow(FOLLOW_restTerm_in_restTerm1096);
                    restTerm();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 2:
                {
                    match(input, GETEILT, FOLLOW_GETEILT_in_restTerm1102);
                    if (state.failed) return;

                    pushFollow(FOLLOW_faktor_in_restTerm1104);
                    faktor();

                    state._fsp--;
                    if (state.failed) return;

                    if (state.backtracking == 0) {
                        compilerOutput("call DIVSTACK:");
                        divstackWirdBenoetigt = true;
                    }

                    pushFollow(FOLLOW_restTerm_in_restTerm1115);
                    restTerm();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 3:
                {
                    match(input, MODULO, FOLLOW_MODULO_in_restTerm1121);
                    if (state.failed) return;

                    pushFollow(FOLLOW_faktor_in_restTerm1123);
                    faktor();

                    state._fsp--;
                    if (state.failed) return;

                    // a % b % c becomes two call MODSTACK: lines applied left to right, the same
                    // way as "*" and "/".
                    if (state.backtracking == 0) {
                        compilerOutput("call MODSTACK:");
                        modstackWirdBenoetigt = true;
                    }

                    pushFollow(FOLLOW_restTerm_in_restTerm1134);
                    restTerm();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 4:
                {
                }
                break;

            }
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // faktor : ( KL_AUF expr KL_ZU | ZAHL | VAR );
    public final void faktor() throws RecognitionException {
        // Leaf of every arithmetic expression: a number literal is pushed as its token text, a
        // variable is pushed from its storage label, and a parenthesised expr only regroups
        // without emitting anything of its own. Each alternative leaves one value on the stack for
        // the operators in restTerm and restExpr.
        Token zahlToken = null;
        Token varToken = null;
        try {
            int alt3 = 3;
            switch (input.LA(1)) {
                case KL_AUF: {
                    alt3 = 1;
                }
                break;
                case ZAHL: {
                    alt3 = 2;
                }
                break;
                case VAR: {
                    alt3 = 3;
                }
                break;
                default:
                    if (state.backtracking > 0) {
                        state.failed = true;
                        return;
                    }
                    NoViableAltException nvae =
                            new NoViableAltException("", 3, 0, input);

                    throw nvae;
            }

            switch (alt3) {
                case 1:
                {
                    match(input, KL_AUF, FOLLOW_KL_AUF_in_faktor1158);
                    if (state.failed) return;

                    pushFollow(FOLLOW_expr_in_faktor1160);
                    expr();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, KL_ZU, FOLLOW_KL_ZU_in_faktor1162);
                    if (state.failed) return;

                }
                break;
                case 2:
                {
                    zahlToken = (Token) match(input, ZAHL, FOLLOW_ZAHL_in_faktor1168);
                    if (state.failed) return;

                    if (state.backtracking == 0) {
                        // The literal text is copied into the instruction as written, so 42
                        // becomes push 42.
                        compilerOutput("push " + (zahlToken != null ? zahlToken.getText() : null));
                    }

                }
                break;
                case 3:
                {
                    varToken = (Token) match(input, VAR, FOLLOW_VAR_in_faktor1181);
                    if (state.failed) return;

                    if (state.backtracking == 0) {
                        // An undeclared variable makes typVon throw here. The
                        // SymboltabellenException is turned into a FailedPredicateException tagged
                        // "Faktor", with the variable's line and column at the front of the
                        // message, and this method's own catch reports it and recovers.
                        try {
                            // Pruefe, ob die Variable bekannt ist:
                            symboltabelle.typVon((varToken != null ? varToken.getText() : null));
                        } catch (Symboltabelle.SymboltabellenException ste) {
                            String msg = ste.getMessage();
                            msg = "Zeile " + varToken.getLine() + ", Position " + varToken.getCharPositionInLine() + ": " + msg;
                            throw new FailedPredicateException(varToken.getInputStream(), "Faktor", msg);
                        }

                        // The brackets form a memory operand, so a variable x becomes push
                        // [var_x:], matching the label that programm later emits with .DATA.
                        compilerOutput("push [var_" + (varToken != null ? varToken.getText() : null) + ":]");
                    }

                }
                break;

            }
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // boolExpr : ( FALSE | TRUE | expr vergleichsExpr | NOT boolExpr | KL_AUF boolExpr KL_ZU );
    public final void boolExpr() throws RecognitionException {
        // Chooses among five forms, using a syntactic predicate where one token is not enough.
        // FALSE, TRUE and NOT are fixed by their first token. ZAHL and VAR can only start a
        // comparison, but the predicate still checks that an expr parses there. A leading "(" is
        // ambiguous: it may open a parenthesised arithmetic operand of a comparison or a
        // parenthesised boolean expression.
        try {
            int alt4 = 5;
            switch (input.LA(1)) {
                case FALSE: {
                    alt4 = 1;
                }
                break;
                case TRUE: {
                    alt4 = 2;
                }
                break;
                case KL_AUF: {
                    input.LA(2);

                    // synpred1_MiniJava tries to parse an expr from here without consuming input.
                    // For "(a + 1) < b" it succeeds and alternative 3 parses a comparison. For "(a
                    // < b)" the inner expr stops at "<", the bracketed faktor then finds "<" where
                    // it needs ")", and the attempt fails, so alternative 5 treats the brackets as
                    // boolean grouping. "(true)" also fails and takes alternative 5.
                    if (synpred1_MiniJava()) {
                        alt4 = 3;
                    } else {
                        alt4 = 5;
                    }
                }
                break;
                case ZAHL: {
                    // If the predicate fails, for example on a number followed by a token that
                    // cannot continue an expression, the error is reported at this decision rather
                    // than inside expr.
                    if (synpred1_MiniJava()) {
                        alt4 = 3;
                    } else {
                        if (state.backtracking > 0) {
                            state.failed = true;
                            return;
                        }
                        NoViableAltException nvae =
                                new NoViableAltException("", 4, 0, input);

                        throw nvae;
                    }
                }
                break;
                case VAR: {
                    if (synpred1_MiniJava()) {
                        alt4 = 3;
                    } else {
                        if (state.backtracking > 0) {
                            state.failed = true;
                            return;
                        }
                        NoViableAltException nvae =
                                new NoViableAltException("", 4, 0, input);

                        throw nvae;
                    }
                }
                break;
                case NOT: {
                    alt4 = 4;
                }
                break;
                default:
                    if (state.backtracking > 0) {
                        state.failed = true;
                        return;
                    }
                    NoViableAltException nvae =
                            new NoViableAltException("", 4, 0, input);

                    throw nvae;
            }

            switch (alt4) {
                case 1:
                {
                    match(input, FALSE, FOLLOW_FALSE_in_boolExpr1205);
                    if (state.failed) return;

                    if (state.backtracking == 0) {
                        // False is 0 and true is 0xFF, whose top bit is set. The condition tests
                        // in ifBefehl, whileSchleife, forSchleife and repeatUntilSchleife use
                        // JPNS, which by the code's own comments jumps when the sign is clear, so
                        // any value with the top bit set counts as true.
                        compilerOutput("PUSH 0 ; Wert für \"false\" pushen");
                    }

                }
                break;
                case 2:
                {
                    match(input, TRUE, FOLLOW_TRUE_in_boolExpr1211);
                    if (state.failed) return;

                    if (state.backtracking == 0) {
                        compilerOutput("PUSH 0xFF ; Wert für \"true\" pushen");
                    }

                }
                break;
                case 3:
                {
                    // The left operand's code is emitted first; vergleichsExpr then parses the
                    // operator and the right operand and emits the combining code, so both values
                    // are on the stack when that code runs.
                    pushFollow(FOLLOW_expr_in_boolExpr1223);
                    expr();

                    state._fsp--;
                    if (state.failed) return;

                    pushFollow(FOLLOW_vergleichsExpr_in_boolExpr1225);
                    vergleichsExpr();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 4:
                {
                    match(input, NOT, FOLLOW_NOT_in_boolExpr1231);
                    if (state.failed) return;

                    pushFollow(FOLLOW_boolExpr_in_boolExpr1233);
                    boolExpr();

                    state._fsp--;
                    if (state.failed) return;

                    // Worked values for -x - 1: true 0xFF is -1, which gives 1 - 1 = 0; false 0
                    // gives 0 - 1 = -1, which is 0xFF again. The two canonical values therefore
                    // swap exactly, and for a raw comparison difference the sign bit is inverted.
                    if (state.backtracking == 0) {
                        // -x-1 flips the sign bit, as for "<=" and ">=".
                        compilerOutput("NEGSTACK ;");
                        compilerOutput("PUSH 1   ; Die Umkehrung muss allerdings logisch sein");
                        compilerOutput("SUBSTACK ; statt arithmetisch!");
                    }

                }
                break;
                case 5:
                {
                    // Grouping only: the brackets emit nothing, because the inner boolExpr already
                    // leaves its value.
                    match(input, KL_AUF, FOLLOW_KL_AUF_in_boolExpr1246);
                    if (state.failed) return;

                    pushFollow(FOLLOW_boolExpr_in_boolExpr1248);
                    boolExpr();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, KL_ZU, FOLLOW_KL_ZU_in_boolExpr1250);
                    if (state.failed) return;

                }
                break;

            }
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // vergleichsExpr : ( GLEICH | UNGLEICH | KLEINER | KL_GLEICH | GR_GLEICH | GROESSER ) expr restBoolVerknuepfung ;
    public final void vergleichsExpr() throws RecognitionException {
        // Each branch consumes its operator, emits the right operand through expr, and then emits
        // code that turns the two operands into one truth value. restBoolVerknuepfung is called
        // last in every branch and consumes nothing.
        try {
            int alt5 = 6;
            switch (input.LA(1)) {
                case GLEICH: {
                    alt5 = 1;
                }
                break;
                case UNGLEICH: {
                    alt5 = 2;
                }
                break;
                case KLEINER: {
                    alt5 = 3;
                }
                break;
                case KL_GLEICH: {
                    alt5 = 4;
                }
                break;
                case GR_GLEICH: {
                    alt5 = 5;
                }
                break;
                case GROESSER: {
                    alt5 = 6;
                }
                break;
                default:
                    if (state.backtracking > 0) {
                        state.failed = true;
                        return;
                    }
                    NoViableAltException nvae =
                            new NoViableAltException("", 5, 0, input);

                    throw nvae;
            }

            switch (alt5) {
                case 1:
                {
                    match(input, GLEICH, FOLLOW_GLEICH_in_vergleichsExpr1267);
                    if (state.failed) return;

                    pushFollow(FOLLOW_expr_in_vergleichsExpr1269);
                    expr();

                    state._fsp--;
                    if (state.failed) return;

                    if (state.backtracking == 0) {
                        // The difference is popped into AX and JPZ chooses between pushing 0xFF
                        // and 0, so the result is one of the two canonical values, unlike "<",
                        // which leaves the raw difference. The two einmalZahl calls give the two
                        // labels different numbers.
                        compilerOutput("");
                        compilerOutput("         ; ab hier Code für \"==\":");
                        compilerOutput("SUBSTACK ;");
                        compilerOutput("POP AX");
                        String sindGleichLabel = "sindGleich_" + einmalZahl() + ":";
                        String fertigLabel = "gleichFertig_" + einmalZahl() + ":";
                        compilerOutput("JPZ " + sindGleichLabel);
                        compilerOutput("PUSH 0 ; Wert für \"false\" pushen");
                        compilerOutput("JP " + fertigLabel);
                        compilerOutput(sindGleichLabel);
                        compilerOutput("PUSH 0xFF ; Wert für \"true\" pushen");
                        compilerOutput(fertigLabel);
                    }

                    pushFollow(FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1280);
                    restBoolVerknuepfung();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 2:
                {
                    match(input, UNGLEICH, FOLLOW_UNGLEICH_in_vergleichsExpr1295);
                    if (state.failed) return;

                    pushFollow(FOLLOW_expr_in_vergleichsExpr1297);
                    expr();

                    state._fsp--;
                    if (state.failed) return;

                    if (state.backtracking == 0) {
                        // Mirror of "==" using JPNZ: a non-zero difference pushes true. For 3 != 5
                        // the difference -2 is non-zero, so 0xFF is pushed.
                        compilerOutput("");
                        compilerOutput("         ; ab hier Code für \"!=\":");
                        compilerOutput("SUBSTACK ;");
                        compilerOutput("POP AX");
                        String ungleichLabel = "ungleich_" + einmalZahl() + ":";
                        String ungleichFertigLabel = "ungleichFertig_" + einmalZahl() + ":";
                        compilerOutput("JPNZ " + ungleichLabel);
                        compilerOutput("PUSH 0 ; Wert für \"false\" pushen");
                        compilerOutput("JP " + ungleichFertigLabel);
                        compilerOutput(ungleichLabel);
                        compilerOutput("PUSH 0xFF ; Wert für \"true\" pushen");
                        compilerOutput(ungleichFertigLabel);
                    }

                    pushFollow(FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1308);
                    restBoolVerknuepfung();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 3:
                {
                    match(input, KLEINER, FOLLOW_KLEINER_in_vergleichsExpr1323);
                    if (state.failed) return;

                    pushFollow(FOLLOW_expr_in_vergleichsExpr1325);
                    expr();

                    state._fsp--;
                    if (state.failed) return;

                    // Less-than leaves the difference a - b itself as the truth value. Its sign
                    // bit is set when a < b, as long as the subtraction does not overflow the
                    // operand width: 3 - 5 = -2 is true and 5 - 3 = 2 is false. Nothing maps it to
                    // 0 or 0xFF, so only its sign bit is meaningful.
                    if (state.backtracking == 0) {
                        compilerOutput("SUBSTACK ; \"a<b\" (kleiner) auf dem Stack:");
                    }

                    pushFollow(FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1336);
                    restBoolVerknuepfung();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 4:
                {
                    match(input, KL_GLEICH, FOLLOW_KL_GLEICH_in_vergleichsExpr1351);
                    if (state.failed) return;

                    pushFollow(FOLLOW_expr_in_vergleichsExpr1353);
                    expr();

                    state._fsp--;
                    if (state.failed) return;

                    // a <= b is computed as the bitwise complement of b - a. The swap gives b - a,
                    // whose sign is set when b < a, and NEGSTACK followed by subtracting 1 yields
                    // -(b - a) - 1, which inverts every bit including the sign. For a = b = 5 this
                    // turns 0 into -1 (true); for a = 6, b = 5 it turns -1 into 0 (false).
                    if (state.backtracking == 0) {
                        compilerOutput("         ; \"a<=b\" (kleinergleich) auf dem Stack geht so:");
                        compilerOutput("SWAPSTACK ; tausche Operanden");
                        compilerOutput("SUBSTACK ; berechne \"b<a\" als boole'schen Wert");
                        compilerOutput("NEGSTACK ; kehre ihn um und auf dem Stack liegt a<=b.");
                        compilerOutput("PUSH 1   ; Die Umkehrung muss allerdings logisch sein");
                        compilerOutput("SUBSTACK ; statt arithmetisch!");
                    }

                    pushFollow(FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1364);
                    restBoolVerknuepfung();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 5:
                {
                    match(input, GR_GLEICH, FOLLOW_GR_GLEICH_in_vergleichsExpr1379);
                    if (state.failed) return;

                    pushFollow(FOLLOW_expr_in_vergleichsExpr1381);
                    expr();

                    state._fsp--;
                    if (state.failed) return;

                    // a >= b is the complement of a < b: the difference a - b is negated and
                    // reduced by 1. For a = 5, b = 5, 0 becomes -1 (true); for a = 3, b = 5, -2
                    // becomes 1 (false).
                    if (state.backtracking == 0) {
                        compilerOutput("         ; \"a>=b\" (groessergleich) auf dem Stack geht so:");
                        compilerOutput("SUBSTACK ; berechne \"a<b\" als boole'schen Wert");
                        compilerOutput("NEGSTACK ; kehre ihn um, fertig.");
                        compilerOutput("PUSH 1   ; Die Umkehrung muss allerdings logisch sein");
                        compilerOutput("SUBSTACK ; statt arithmetisch!");
                    }

                    pushFollow(FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1392);
                    restBoolVerknuepfung();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;
                case 6:
                {
                    match(input, GROESSER, FOLLOW_GROESSER_in_vergleichsExpr1407);
                    if (state.failed) return;

                    pushFollow(FOLLOW_expr_in_vergleichsExpr1409);
                    expr();

                    state._fsp--;
                    if (state.failed) return;

                    // a > b swaps the operands and reuses less-than: b - a is negative when b < a,
                    // so a = 7, b = 2 gives -5 (true). As with "<", the raw difference stays on
                    // the stack.
                    if (state.backtracking == 0) {
                        compilerOutput("         ; \"a>b\" ist nichts anderes als b<a:");
                        compilerOutput("SWAPSTACK ; tausche Operanden");
                        compilerOutput("SUBSTACK ; berechne \"b<a\" als boole'schen Wert");
                    }

                    pushFollow(FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1420);
                    restBoolVerknuepfung();

                    state._fsp--;
                    if (state.failed) return;

                }
                break;

            }
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // restBoolVerknuepfung : ;
    public final void restBoolVerknuepfung() throws RecognitionException {
    }

    // programm : befehlsListe ;
    public final void programm() throws RecognitionException {
        // Lays out the whole output in a fixed order: stack pointer setup, the code for the
        // top-level block, HALT, the helper routines whose flags were set, and finally one storage
        // cell per declared variable. The helpers and the variable area must come after the block
        // because both are known only once it has been parsed.
        try {
            {
                if (state.backtracking == 0) {
                    // BX serves as the stack pointer and starts at 0xff. The emitted code
                    // addresses stack slots relative to it, such as the loop counter at [BX+1] and
                    // the helper operands at [BX+2] and [BX+3].
                    compilerOutput("MOV BX, 0xff   ; Stackpointer initialisieren");
                }

                pushFollow(FOLLOW_befehlsListe_in_programm1484);
                befehlsListe();

                state._fsp--;
                if (state.failed) return;

                if (state.backtracking == 0) {
                    compilerOutput("HALT ;");    // Band anhalten
                    compilerOutput("");          // leere Zeile als Markierung, dass das Programm hier endet

                    // Checked after befehlsListe so that every call emitted anywhere in the
                    // program has already set its flag; a program without "*", "/" or "%" gets no
                    // helper code at all.
                    if (mulstackWirdBenoetigt)  mulstackCodeAusgeben();
                    if (divstackWirdBenoetigt)  divstackCodeAusgeben();
                    if (modstackWirdBenoetigt)  modstackCodeAusgeben();

                    compilerOutput("");
                    compilerOutput("; Variablenspeicher:");
                    compilerOutput("; (Achtung, je Variable wird nur das ERSTE der zwei Byte tatsaechlich genutzt)");

                    // Names come from the TreeMap in sorted order, each followed by a two-byte
                    // .DATA cell set to 0, so a variable that is never assigned holds 0. The label
                    // text var_<name>: matches the operands that faktor and zuweisung emit.
                    for (String variable : symboltabelle.alleVariablenNamen()) {
                        compilerOutput("var_" + variable + ":");
                        compilerOutput(".DATA {0 0}");
                    }
                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // befehlsListe : SCHWEIF_AUF ( befehl )* SCHWEIF_ZU ;
    public final void befehlsListe() throws RecognitionException {
        // A block is "{", zero or more statements, "}"; "{}" is accepted and emits nothing. The
        // loop continues while the next token can start a statement and otherwise requires "}", so
        // a stray token inside a block shows up as an error at the expected closing brace.
        try {
            {
                match(input, SCHWEIF_AUF, FOLLOW_SCHWEIF_AUF_in_befehlsListe1506);
                if (state.failed) return;

                loop6:
                while (true) {
                    int alt6 = 2;
                    int LA6_0 = input.LA(1);

                    // These eight tokens are exactly the first tokens that befehl dispatches on;
                    // adding a statement form means extending both this test and the switch in
                    // befehl.
                    if ((LA6_0 == BREAKPOINT || LA6_0 == BYTE || LA6_0 == FOR || LA6_0 == IF || LA6_0 == LOOP || LA6_0 == REPEAT || LA6_0 == VAR || LA6_0 == WHILE)) {
                        alt6 = 1;
                    }


                    switch (alt6) {
                        case 1:
                        {
                            pushFollow(FOLLOW_befehl_in_befehlsListe1508);
                            befehl();

                            state._fsp--;
                            if (state.failed) return;

                        }
                        break;

                        default:
                            break loop6;
                    }
                }

                // Reached once no further statement can start; the closing brace is matched here,
                // not inside befehl.
                match(input, SCHWEIF_ZU, FOLLOW_SCHWEIF_ZU_in_befehlsListe1511);
                if (state.failed) return;

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // befehl : ( zuweisung | ifBefehl | forSchleife | whileSchleife | repeatUntilSchleife | loopSchleife | deklaration | breakpoint ) SEMIKOLON ;
    public final void befehl() throws RecognitionException {
        // Dispatches on the statement's first token and then always requires ";", so compound
        // statements end with one too, for example while (x < 3) { ... };. A statement starting
        // with VAR is always an assignment; declarations start with BYTE.
        try {
            int alt7 = 8;
            switch (input.LA(1)) {
                case VAR: {
                    alt7 = 1;
                }
                break;
                case IF: {
                    alt7 = 2;
                }
                break;
                case FOR: {
                    alt7 = 3;
                }
                break;
                case WHILE: {
                    alt7 = 4;
                }
                break;
                case REPEAT: {
                    alt7 = 5;
                }
                break;
                case LOOP: {
                    alt7 = 6;
                }
                break;
                case BYTE: {
                    alt7 = 7;
                }
                break;
                case BREAKPOINT: {
                    alt7 = 8;
                }
                break;
                default:
                    if (state.backtracking > 0) {
                        state.failed = true;
                        return;
                    }
                    NoViableAltException nvae =
                            new NoViableAltException("", 7, 0, input);

                    throw nvae;
            }

            switch (alt7) {
                case 1:
                {
                    pushFollow(FOLLOW_zuweisung_in_befehl1528);
                    zuweisung();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_befehl1530);
                    if (state.failed) return;

                }
                break;
                case 2:
                {
                    pushFollow(FOLLOW_ifBefehl_in_befehl1536);
                    ifBefehl();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_befehl1538);
                    if (state.failed) return;

                }
                break;
                case 3:
                {
                    pushFollow(FOLLOW_forSchleife_in_befehl1544);
                    forSchleife();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_befehl1546);
                    if (state.failed) return;

                }
                break;
                case 4:
                {
                    pushFollow(FOLLOW_whileSchleife_in_befehl1552);
                    whileSchleife();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_befehl1554);
                    if (state.failed) return;

                }
                break;
                case 5:
                {
                    pushFollow(FOLLOW_repeatUntilSchleife_in_befehl1560);
                    repeatUntilSchleife();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_befehl1562);
                    if (state.failed) return;

                }
                break;
                case 6:
                {
                    pushFollow(FOLLOW_loopSchleife_in_befehl1568);
                    loopSchleife();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_befehl1570);
                    if (state.failed) return;

                }
                break;
                case 7:
                {
                    pushFollow(FOLLOW_deklaration_in_befehl1576);
                    deklaration();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_befehl1578);
                    if (state.failed) return;

                }
                break;
                case 8:
                {
                    pushFollow(FOLLOW_breakpoint_in_befehl1584);
                    breakpoint();

                    state._fsp--;
                    if (state.failed) return;

                    match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_befehl1586);
                    if (state.failed) return;

                }
                break;

            }
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // breakpoint : BREAKPOINT ;
    public final void breakpoint() throws RecognitionException {
        // The HALT is emitted at the statement's position in the code; the same mnemonic also ends
        // the main program in programm.
        try {
            {
                match(input, BREAKPOINT, FOLLOW_BREAKPOINT_in_breakpoint1605);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // Ein Breakpoint wird als HALT ausgegeben.
                    compilerOutput("HALT ; ");
                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // deklaration : BYTE VAR ;
    public final void deklaration() throws RecognitionException {
        // Declarations emit no code; they only register the name, and programm lays out the
        // storage at the end. A redeclaration, or a type text other than "byte", becomes a
        // FailedPredicateException tagged "Deklaration", prefixed with the variable's line and
        // column, and this method's catch reports it.
        Token varToken = null;
        Token byteToken = null;

        try {
            {
                byteToken = (Token) match(input, BYTE, FOLLOW_BYTE_in_deklaration1629);
                if (state.failed) return;

                varToken = (Token) match(input, VAR, FOLLOW_VAR_in_deklaration1631);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    try {
                        symboltabelle.einfuegen(varToken, (byteToken != null ? byteToken.getText() : null));
                    } catch (Symboltabelle.SymboltabellenException ste) {
                        String msg = ste.getMessage();
                        msg = "Zeile " + varToken.getLine() + ", Position " + varToken.getCharPositionInLine() + ": " + msg;
                        throw new FailedPredicateException(varToken.getInputStream(), "Deklaration", msg);
                    }
                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // zuweisung : VAR ZUWEIS expr ;
    public final void zuweisung() throws RecognitionException {
        // The target is checked before the right-hand side is parsed, so an undeclared target is
        // reported even if the expression is also faulty. expr then pushes the value and the final
        // POP stores it. For x = y + 1 the output is the comment line, push [var_y:], push 1,
        // addstack ;, POP [var_x:].
        Token varToken = null;

        try {
            {
                varToken = (Token) match(input, VAR, FOLLOW_VAR_in_zuweisung1655);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // In der Symboltabelle muss die Variable schon bekannt sein.
                    compilerOutput("             ; Zuweisung...:");

                    // The message is built by hand here, in the same "Zeile n, Position m: " form
                    // that faktor and deklaration produce from a SymboltabellenException.
                    if (!symboltabelle.enthaelt((varToken != null ? varToken.getText() : null))) {
                        String msg = "Zeile " + varToken.getLine() + ", Position " + varToken.getCharPositionInLine() + ": ";
                        msg += "Die Variable \"" + (varToken != null ? varToken.getText() : null) + "\" ist nicht deklariert.";
                        throw new FailedPredicateException(varToken.getInputStream(), "Zuweisung", msg);
                    }
                }

                match(input, ZUWEIS, FOLLOW_ZUWEIS_in_zuweisung1671);
                if (state.failed) return;

                pushFollow(FOLLOW_expr_in_zuweisung1673);
                expr();

                state._fsp--;
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // POP into the bracketed label stores the top of the stack into the variable's
                    // cell and removes it, so an assignment leaves the stack as it found it.
                    compilerOutput("POP [var_" + (varToken != null ? varToken.getText() : null) + ":]");
                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // ifBefehl : IF KL_AUF boolExpr KL_ZU befehlsListe ELSE befehlsListe ;
    public final void ifBefehl() throws RecognitionException {
        // Eindeutig nummerieren, damit geschachtelte if und for Konstrukte
        // nicht durcheinanderkommen:
        int eindeutigelabelNr = einmalZahl();
        // Emitted shape: condition; POP AX; JPNS else_n:; then-block; JP nachIf_n:; else_n:;
        // else-block; nachIf_n:. The else branch is mandatory in this grammar, and both labels
        // share one number so the pair stays distinct from those of any nested construct.
        String elseLabel = "else_" + eindeutigelabelNr + ":";
        String nachIfLabel = "nachIf_" + eindeutigelabelNr + ":";

        compilerOutput("");
        compilerOutput("             ; if Nr. " + eindeutigelabelNr + ":");

        try {
            {
                match(input, IF, FOLLOW_IF_in_ifBefehl1702);
                if (state.failed) return;

                match(input, KL_AUF, FOLLOW_KL_AUF_in_ifBefehl1704);
                if (state.failed) return;

                pushFollow(FOLLOW_boolExpr_in_ifBefehl1706);
                boolExpr();

                state._fsp--;
                if (state.failed) return;

                match(input, KL_ZU, FOLLOW_KL_ZU_in_ifBefehl1708);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // Popping the condition's value balances the stack before branching. JPNS
                    // jumps when the sign bit is clear, so false (0) and a non-negative difference
                    // both select the else branch.
                    compilerOutput("POP AX");
                    compilerOutput("JPNS " + elseLabel); // wenn false, in den ELSE-Zweig springen
                }

                pushFollow(FOLLOW_befehlsListe_in_ifBefehl1719);
                befehlsListe();

                state._fsp--;
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // wenn fertig mit dem True-Zweig, hinter den False-Zweig
                    // springen, damit da nicht auch noch Kram ueber die
                    // Grenze laeuft.
                    compilerOutput("JP " + nachIfLabel);

                    // False-Zweig, wird nur bei falscher Boole'scher Bedingung angesprungen:
                    compilerOutput(elseLabel);
                }

                {
                    // ELSE is required: an if without it fails to match here.
                    match(input, ELSE, FOLLOW_ELSE_in_ifBefehl1730);
                    if (state.failed) return;

                    pushFollow(FOLLOW_befehlsListe_in_ifBefehl1732);
                    befehlsListe();

                    state._fsp--;
                    if (state.failed) return;

                    if (state.backtracking == 0) {
                        // Label, hinter dem das IF fertig ist
                        compilerOutput(nachIfLabel);
                    }

                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // forSchleife : FOR KL_AUF ( zuweisung )? SEMIKOLON boolExpr SEMIKOLON zuweisung KL_ZU befehlsListe ;
    public final void forSchleife() throws RecognitionException {
        // Labels eindeutig nummerieren, damit geschachtelte for-Schleifen nicht
        // durcheinanderkommen:
        int eindeutigelabelNr = einmalZahl();
        // Emitted layout in source order: init; forBedingung_n: condition; POP AX; JPNS
        // forFertig_n:; JP forRumpf_n:; forNachLoop_n: update; JP forBedingung_n:; forRumpf_n:
        // body; JP forNachLoop_n:; forFertig_n:. At run time this executes init, test, body,
        // update, test, and so on, with all four labels sharing one number.
        String forFertigLabel = "forFertig_" + eindeutigelabelNr + ":";

        // Wenn die Schleife noch nicht fertig ist, muss die for-Bedingung als naechstes
        // geprueft werden. Allerdings steht sie im Sourcecode erst hinter der
        // Initialisier-Anweisung und zur Laufzeit schliesslich hinter dem ersten
        // Schleifendurchlauf. Deshalb wird im Code hinter dem Label "forNachLoop" (enthalten
        // in forExprNachLoopLabel) nach dem Erreichen der Schleifenbedingung hierher
        // gesprungen:
        String forExprNachLoopLabel = "forNachLoop_" + eindeutigelabelNr + ":";

        //...und von dieser Stelle, die muss dazwischenliegen:
        String forBedingungLabel = "forBedingung_" + eindeutigelabelNr + ":";

        // der Anweisungsrumpf der for-Schleife folgt mit diesem Label.
        // Am Ende des Durchlaufs springt das Programm immer an das forNachLoop-Label,
        // da muss also einer ueber den Rumpf springen...
        String forRumpfLabel = "forRumpf_" + eindeutigelabelNr + ":";

        compilerOutput("");
        compilerOutput("             ; for Nr. " + eindeutigelabelNr + ":");

        try {
            {
                match(input, FOR, FOLLOW_FOR_in_forSchleife1761);
                if (state.failed) return;

                match(input, KL_AUF, FOLLOW_KL_AUF_in_forSchleife1763);
                if (state.failed) return;

                int alt9 = 2;
                int LA9_0 = input.LA(1);

                // The initialising assignment is optional and is parsed only when the next token
                // is VAR; the condition and the update are required, so for (; x < 3; x = x + 1)
                // is accepted but an empty update is not.
                if ((LA9_0 == VAR)) {
                    alt9 = 1;
                }
                switch (alt9) {
                    case 1:
                    {
                        pushFollow(FOLLOW_zuweisung_in_forSchleife1765);
                        zuweisung();

                        state._fsp--;
                        if (state.failed) return;

                    }
                    break;

                }


                match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_forSchleife1768);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // The test label comes after the init code, so the jump back from each update
                    // skips the initialisation.
                    compilerOutput(forBedingungLabel);
                }


                pushFollow(FOLLOW_boolExpr_in_forSchleife1779);
                boolExpr();

                state._fsp--;
                if (state.failed) return;

                match(input, SEMIKOLON, FOLLOW_SEMIKOLON_in_forSchleife1781);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    compilerOutput("POP AX");
                    // A false condition leaves the loop at once; a true one skips over the update
                    // code, which is emitted next because it comes next in the source.
                    compilerOutput("JPNS " + forFertigLabel);
                    // Ohne Bedingungserfuellung gleich am Ende, 
                    // sonst in den Rumpf springen:
                    compilerOutput("JP " + forRumpfLabel);
                    // ... und das folgende Label ist der aktuelle Einsprungspunkt der for-Schleife
                    compilerOutput(forExprNachLoopLabel);
                }


                pushFollow(FOLLOW_zuweisung_in_forSchleife1792);
                zuweisung();

                state._fsp--;
                if (state.failed) return;

                match(input, KL_ZU, FOLLOW_KL_ZU_in_forSchleife1794);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // After the update, control returns to the test. The body label follows
                    // directly and is reached only through the JP emitted after a true test.
                    compilerOutput("JP " + forBedingungLabel);
                    compilerOutput(forRumpfLabel);
                }


                pushFollow(FOLLOW_befehlsListe_in_forSchleife1805);
                befehlsListe();

                state._fsp--;
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // The end of each pass jumps to the update, and the exit label that JPNS
                    // targets closes the construct.
                    compilerOutput("JP " + forExprNachLoopLabel);
                    compilerOutput(forFertigLabel);
                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // whileSchleife : WHILE KL_AUF boolExpr KL_ZU befehlsListe ;
    public final void whileSchleife() throws RecognitionException {
        // Labels eindeutig nummerieren, damit geschachtelte while-Schleifen nicht
        // durcheinanderkommen:
        int eindeutigelabelNr = einmalZahl();

        // Bei jedem Schleifendurchlauf muss als erstes die Bedingung 
        // geprueft werden. Bei falscher Bedingung springt das Programm hinter das 
        // naechste Label (nachWhileLabel):
        String nachWhileLabel = "nachWhile_" + eindeutigelabelNr + ":";
        // nach jedem Durchlauf geht es mit dem Test wieder hier los:
        String whileBedingungLabel = "whileBedingung_" + eindeutigelabelNr + ":";

        compilerOutput("");
        compilerOutput("             ; while Nr. " + eindeutigelabelNr + ":");

        try {
            {
                match(input, WHILE, FOLLOW_WHILE_in_whileSchleife1834);
                if (state.failed) return;

                match(input, KL_AUF, FOLLOW_KL_AUF_in_whileSchleife1836);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // Placed after "while (" is matched but before the condition's code, so every
                    // pass re-evaluates the condition.
                    compilerOutput(whileBedingungLabel);
                }

                pushFollow(FOLLOW_boolExpr_in_whileSchleife1845);
                boolExpr();

                state._fsp--;
                if (state.failed) return;

                match(input, KL_ZU, FOLLOW_KL_ZU_in_whileSchleife1847);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // For while (x < 3) with x = 1, 1 - 3 = -2 has its sign set, so JPNS falls
                    // through into the body; at x = 3 the difference 0 makes JPNS jump past the
                    // loop.
                    compilerOutput("POP AX");
                    compilerOutput("JPNS " + nachWhileLabel);
                }

                pushFollow(FOLLOW_befehlsListe_in_whileSchleife1856);
                befehlsListe();

                state._fsp--;
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // jetzt wieder hin zur Pruefung der Bedingung
                    compilerOutput("JP " + whileBedingungLabel);
                    // hierhin wird gesprungen, wenn die Bedingung ungueltig war:
                    compilerOutput(nachWhileLabel);
                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // loopSchleife : LOOP KL_AUF expr KL_ZU befehlsListe ;
    public final void loopSchleife() throws RecognitionException {
        // Runs the body a number of times given by an expression that is evaluated once. expr
        // pushes the count, which then stays on the stack under anything the body does, and the
        // test block decrements it in place.
        int eindeutigelabelNr = einmalZahl();

        // Nach Beendigung der loop-Schleife kommt das hier:
        String nachLoopLabel = "nachLoop_" + eindeutigelabelNr + ":";

        // Vor jedem Schleifendurchlauf (auch dem ersten) wird hier der Zaehler geprueft:
        String loopTestLabel = "loopTest_" + eindeutigelabelNr + ":";

        compilerOutput("");
        compilerOutput("             ; loop Nr. " + eindeutigelabelNr + ":");

        try {
            {
                match(input, LOOP, FOLLOW_LOOP_in_loopSchleife1882);
                if (state.failed) return;

                match(input, KL_AUF, FOLLOW_KL_AUF_in_loopSchleife1884);
                if (state.failed) return;

                pushFollow(FOLLOW_expr_in_loopSchleife1886);
                expr();

                state._fsp--;
                if (state.failed) return;

                match(input, KL_ZU, FOLLOW_KL_ZU_in_loopSchleife1888);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // Schleifenzaehler dekrementieren und pruefen
                    compilerOutput(loopTestLabel);
                    // Each test subtracts 1 from the top of the stack and copies it into AX; JPS
                    // leaves the loop when it is negative. For loop (2) the counter becomes 1 and
                    // then 0 on the two passes that run the body and -1 on the third test, so the
                    // body runs twice; loop (0) never runs it.
                    compilerOutput("PUSH 1 ; Schleifenzaehler auf dem Stack dekrementieren");
                    compilerOutput("SUBSTACK ;");
                    compilerOutput("mv AX, [BX+1] ; Schleifenzaehler ins AX holen");
                    compilerOutput("JPS " + nachLoopLabel + " ; schon < 0 ?");
                }

                pushFollow(FOLLOW_befehlsListe_in_loopSchleife1897);
                befehlsListe();

                state._fsp--;
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // The body must leave the stack as it found it, so that [BX+1] still addresses
                    // the counter when the test runs again.
                    compilerOutput("JP " + loopTestLabel + " ; Zaehler nochmal prüfen");
                    compilerOutput(nachLoopLabel);
                    // The exit path is the only place that pops the counter, so the stack is
                    // balanced only after the loop has finished.
                    compilerOutput("POP AX ; Schleifenzaehler vom Stack entfernen");
                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // repeatUntilSchleife : REPEAT befehlsListe UNTIL KL_AUF boolExpr KL_ZU ;
    public final void repeatUntilSchleife() throws RecognitionException {
        // Body first, then test, so the body runs at least once. JPNS jumps back to the start, so
        // the loop repeats while the condition is false (sign clear) and ends once it is true. For
        // repeat { x = x + 1; } until (x > 2); starting at x = 0, the tests see x = 1 and 2 as
        // false and x = 3 as true, so the body runs three times.
        int eindeutigelabelNr = einmalZahl();

        // Wiederholungsabfrage:
        String repeatBeginnLabel = "repeatBeginn_" + eindeutigelabelNr + ":";

        compilerOutput("");
        compilerOutput("             ; repeat Nr. " + eindeutigelabelNr + ":");

        try {
            {
                match(input, REPEAT, FOLLOW_REPEAT_in_repeatUntilSchleife1929);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    // repeatBeginnLabel bezeichnet den Beginn des Schleifenrumpfs
                    compilerOutput(repeatBeginnLabel);
                }

                pushFollow(FOLLOW_befehlsListe_in_repeatUntilSchleife1937);
                befehlsListe();

                state._fsp--;
                if (state.failed) return;

                match(input, UNTIL, FOLLOW_UNTIL_in_repeatUntilSchleife1941);
                if (state.failed) return;

                match(input, KL_AUF, FOLLOW_KL_AUF_in_repeatUntilSchleife1943);
                if (state.failed) return;

                pushFollow(FOLLOW_boolExpr_in_repeatUntilSchleife1946);
                boolExpr();

                state._fsp--;
                if (state.failed) return;

                match(input, KL_ZU, FOLLOW_KL_ZU_in_repeatUntilSchleife1948);
                if (state.failed) return;

                if (state.backtracking == 0) {
                    compilerOutput("POP AX");
                    // There is no exit label: when the condition is true, JPNS falls through to
                    // whatever follows the statement.
                    compilerOutput("JPNS " + repeatBeginnLabel);
                }

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // startExpr : expr EOF ;
    public final void startExpr() throws RecognitionException {
        // Alternative entry point that accepts a single arithmetic expression followed by end of
        // input; it emits only that expression's code, with no stack setup, HALT or variable area.
        try {
            {
                pushFollow(FOLLOW_expr_in_startExpr1970);
                expr();

                state._fsp--;
                if (state.failed) return;

                match(input, EOF, FOLLOW_EOF_in_startExpr1972);
                if (state.failed) return;

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // startBoolExpr : boolExpr EOF ;
    public final void startBoolExpr() throws RecognitionException {
        // Same as startExpr for one boolean expression; the truth value is left on the stack
        // without any jump.
        try {
            {
                pushFollow(FOLLOW_boolExpr_in_startBoolExpr1987);
                boolExpr();

                state._fsp--;
                if (state.failed) return;

                match(input, EOF, FOLLOW_EOF_in_startBoolExpr1989);
                if (state.failed) return;

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // startProgramm : programm EOF ;
    public final void startProgramm() throws RecognitionException {
        // The entry point that main uses. Requiring EOF after programm turns any tokens after the
        // final "}" into an error rather than leaving them unread.
        try {
            {
                pushFollow(FOLLOW_programm_in_startProgramm2004);
                programm();

                state._fsp--;
                if (state.failed) return;

                match(input, EOF, FOLLOW_EOF_in_startProgramm2006);
                if (state.failed) return;

            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
        } finally {
        }
        return;
    }

    // Syntaktisches Praedikat: passt an dieser Stelle ein expr?
    public final void synpred1_MiniJava_fragment() throws RecognitionException {
        {
            // Runs the same expr method as the real parse, but because the caller has raised
            // state.backtracking, every action stays silent and errors only set state.failed.
            pushFollow(FOLLOW_expr_in_synpred1_MiniJava1218);
            expr();

            state._fsp--;
            if (state.failed) return;

        }

    }

    /**
     * Speculative parse. It increments backtracking so that every action guarded by
     * state.backtracking == 0 stays silent and errors set state.failed instead of throwing, marks
     * the input and runs the fragment. It then rewinds to the mark and restores the counters, so
     * the input position is unchanged afterwards and the real parse starts with failed cleared.
     * The result says whether an expr could be parsed here.
     */
    public final boolean synpred1_MiniJava() {
        state.backtracking++;
        int start = input.mark();
        try {
            synpred1_MiniJava_fragment(); // can never throw exception
        } catch (RecognitionException re) {
            System.err.println("impossible: " + re);
        }
        // Read before failed is cleared below; swapping these steps would make every attempt look
        // successful.
        boolean success = !state.failed;
        input.rewind(start);
        state.backtracking--;
        state.failed = false;
        return success;
    }


    /**
     * Follow sets, one per element reference in the rules, named after the element, the rule and a
     * position. pushFollow and match use them so that recover can resynchronise on a token that
     * may legally come next. Each is a bit set over token types, so it must stay consistent with
     * the token constants above.
     */
    public static final BitSet FOLLOW_term_in_expr989 = new BitSet(new long[]{0x0000000440000000L});
    public static final BitSet FOLLOW_restExpr_in_expr991 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_PLUS_in_restExpr1008 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_term_in_restExpr1010 = new BitSet(new long[]{0x0000000440000000L});
    public static final BitSet FOLLOW_restExpr_in_restExpr1021 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_MINUS_in_restExpr1027 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_term_in_restExpr1029 = new BitSet(new long[]{0x0000000440000000L});
    public static final BitSet FOLLOW_restExpr_in_restExpr1040 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_faktor_in_term1064 = new BitSet(new long[]{0x00000000A0010000L});
    public static final BitSet FOLLOW_restTerm_in_term1066 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_MAL_in_restTerm1083 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_faktor_in_restTerm1085 = new BitSet(new long[]{0x00000000A0010000L});
    public static final BitSet FOLLOW_restTerm_in_restTerm1096 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_GETEILT_in_restTerm1102 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_faktor_in_restTerm1104 = new BitSet(new long[]{0x00000000A0010000L});
    public static final BitSet FOLLOW_restTerm_in_restTerm1115 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_MODULO_in_restTerm1121 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_faktor_in_restTerm1123 = new BitSet(new long[]{0x00000000A0010000L});
    public static final BitSet FOLLOW_restTerm_in_restTerm1134 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_KL_AUF_in_faktor1158 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_faktor1160 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_KL_ZU_in_faktor1162 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ZAHL_in_faktor1168 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_VAR_in_faktor1181 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_FALSE_in_boolExpr1205 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_TRUE_in_boolExpr1211 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_expr_in_boolExpr1223 = new BitSet(new long[]{0x00000100028E0000L});
    public static final BitSet FOLLOW_vergleichsExpr_in_boolExpr1225 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_NOT_in_boolExpr1231 = new BitSet(new long[]{0x0000448101004000L});
    public static final BitSet FOLLOW_boolExpr_in_boolExpr1233 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_KL_AUF_in_boolExpr1246 = new BitSet(new long[]{0x0000448101004000L});
    public static final BitSet FOLLOW_boolExpr_in_boolExpr1248 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_KL_ZU_in_boolExpr1250 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_GLEICH_in_vergleichsExpr1267 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_vergleichsExpr1269 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1280 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_UNGLEICH_in_vergleichsExpr1295 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_vergleichsExpr1297 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1308 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_KLEINER_in_vergleichsExpr1323 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_vergleichsExpr1325 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1336 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_KL_GLEICH_in_vergleichsExpr1351 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_vergleichsExpr1353 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1364 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_GR_GLEICH_in_vergleichsExpr1379 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_vergleichsExpr1381 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1392 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_GROESSER_in_vergleichsExpr1407 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_vergleichsExpr1409 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_restBoolVerknuepfung_in_vergleichsExpr1420 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_befehlsListe_in_programm1484 = new BitSet(new long[]{0x0000000000000002L});
    /**
     * The set after "{" and the set after each statement hold the same value, because the grammar
     * allows the same tokens at both places: another statement or the closing "}".
     */
    public static final BitSet FOLLOW_SCHWEIF_AUF_in_befehlsListe1506 = new BitSet(new long[]{0x00000C2810408140L});
    public static final BitSet FOLLOW_befehl_in_befehlsListe1508 = new BitSet(new long[]{0x00000C2810408140L});
    public static final BitSet FOLLOW_SCHWEIF_ZU_in_befehlsListe1511 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_zuweisung_in_befehl1528 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_befehl1530 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ifBefehl_in_befehl1536 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_befehl1538 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_forSchleife_in_befehl1544 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_befehl1546 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_whileSchleife_in_befehl1552 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_befehl1554 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_repeatUntilSchleife_in_befehl1560 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_befehl1562 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_loopSchleife_in_befehl1568 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_befehl1570 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_deklaration_in_befehl1576 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_befehl1578 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_breakpoint_in_befehl1584 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_befehl1586 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_BREAKPOINT_in_breakpoint1605 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_BYTE_in_deklaration1629 = new BitSet(new long[]{0x0000040000000000L});
    public static final BitSet FOLLOW_VAR_in_deklaration1631 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_VAR_in_zuweisung1655 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_ZUWEIS_in_zuweisung1671 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_zuweisung1673 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_IF_in_ifBefehl1702 = new BitSet(new long[]{0x0000000001000000L});
    public static final BitSet FOLLOW_KL_AUF_in_ifBefehl1704 = new BitSet(new long[]{0x0000448101004000L});
    public static final BitSet FOLLOW_boolExpr_in_ifBefehl1706 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_KL_ZU_in_ifBefehl1708 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_befehlsListe_in_ifBefehl1719 = new BitSet(new long[]{0x0000000000002000L});
    public static final BitSet FOLLOW_ELSE_in_ifBefehl1730 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_befehlsListe_in_ifBefehl1732 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_FOR_in_forSchleife1761 = new BitSet(new long[]{0x0000000001000000L});
    public static final BitSet FOLLOW_KL_AUF_in_forSchleife1763 = new BitSet(new long[]{0x0000044000000000L});
    public static final BitSet FOLLOW_zuweisung_in_forSchleife1765 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_forSchleife1768 = new BitSet(new long[]{0x0000448101004000L});
    public static final BitSet FOLLOW_boolExpr_in_forSchleife1779 = new BitSet(new long[]{0x0000004000000000L});
    public static final BitSet FOLLOW_SEMIKOLON_in_forSchleife1781 = new BitSet(new long[]{0x0000040000000000L});
    public static final BitSet FOLLOW_zuweisung_in_forSchleife1792 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_KL_ZU_in_forSchleife1794 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_befehlsListe_in_forSchleife1805 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_WHILE_in_whileSchleife1834 = new BitSet(new long[]{0x0000000001000000L});
    public static final BitSet FOLLOW_KL_AUF_in_whileSchleife1836 = new BitSet(new long[]{0x0000448101004000L});
    public static final BitSet FOLLOW_boolExpr_in_whileSchleife1845 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_KL_ZU_in_whileSchleife1847 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_befehlsListe_in_whileSchleife1856 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_LOOP_in_loopSchleife1882 = new BitSet(new long[]{0x0000000001000000L});
    public static final BitSet FOLLOW_KL_AUF_in_loopSchleife1884 = new BitSet(new long[]{0x0000440001000000L});
    public static final BitSet FOLLOW_expr_in_loopSchleife1886 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_KL_ZU_in_loopSchleife1888 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_befehlsListe_in_loopSchleife1897 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_REPEAT_in_repeatUntilSchleife1929 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_befehlsListe_in_repeatUntilSchleife1937 = new BitSet(new long[]{0x0000020000000000L});
    public static final BitSet FOLLOW_UNTIL_in_repeatUntilSchleife1941 = new BitSet(new long[]{0x0000000001000000L});
    public static final BitSet FOLLOW_KL_AUF_in_repeatUntilSchleife1943 = new BitSet(new long[]{0x0000448101004000L});
    public static final BitSet FOLLOW_boolExpr_in_repeatUntilSchleife1946 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_KL_ZU_in_repeatUntilSchleife1948 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_expr_in_startExpr1970 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_EOF_in_startExpr1972 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_boolExpr_in_startBoolExpr1987 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_EOF_in_startBoolExpr1989 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_programm_in_startProgramm2004 = new BitSet(new long[]{0x0000000000000000L});
    public static final BitSet FOLLOW_EOF_in_startProgramm2006 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_expr_in_synpred1_MiniJava1218 = new BitSet(new long[]{0x0000000000000002L});

}
