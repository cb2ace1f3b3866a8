/*
 * Assembles a text program for the Mikrosim simulator into a 256-byte RAM image and writes it as a
 * .rad file. main checks the arguments, reads the opcode table from the microcode file and hands
 * this object to the ANTLR parser, which fills the list of two-byte rows. Three passes then
 * rewrite each row in order: label references become numbers, numbers become a hex operand byte,
 * and the remaining instruction text is looked up as an opcode. Every failure goes through
 * assemblerError, which throws and stops the run. Data rows get their bytes at parse time, so the
 * later passes skip them.
 */
package de.melnovan.InfToolchain.Assembler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Token;

public class MikrosimAssembler {
    /**
     * Sorts longer strings before shorter ones and breaks ties case-insensitively, so "loop2"
     * comes before "loop".
     */
    private class StringLaengeComparator implements Comparator<String> {
        public int compare(String o1, String o2) {
            if (o1.length()>o2.length()) return -1;
            if (o1.length()<o2.length()) return 1;
            return String.CASE_INSENSITIVE_ORDER.compare(o1, o2);
        }
    }
    
  
    /**
     * Label text mapped to its value as "0x.." text; the TreeMap keeps keys in natural order,
     * which is the order used for the VAR section of the RAM file.
     */
    private Map<String, String> abbildungLabelsAufWerte = new TreeMap<String, String>();
    /**
     * Normalized mnemonic text (no whitespace, upper case) mapped to a two-digit opcode string,
     * filled by mpsFileEinlesen.
     */
    private Map<String, String> abbildungMnemonicAufOpcode;
    
    /**
     * One two-byte unit of the program: an opcode byte and an operand byte at an even address,
     * plus the source text and token used for error messages.
     */
    private class AsmZeile {
        
        public AsmZeile(int adresse) {
            this.adresse = adresse;
        }
        /**
         * Labels defined at this row, so they carry this row's address; used only for the listing.
         */
        public List<String>labelsInDieserZeile = new ArrayList<String>();
        public int adresse;
        public String befehl="";
        public String opcode="";
        public String operand="";
        public Token token = null;
        /**
         * Produces one listing line: address, then any labels on a line of their own, then the
         * instruction padded to 20 columns and the bytes as "[opcode : operand ]".
         */
        public @Override String toString() {
            StringBuffer result = new StringBuffer();
            String adresseS = MikrosimAssembler.hexByte((byte) adresse );
            rechtsbuendig(result, adresseS+  "  ", 5);
            if (!labelsInDieserZeile.isEmpty()){
                for (String label: labelsInDieserZeile) {
                    result.append(label).append(' ');
                }
                result.append("\n     ");
            }
            // Adds five blank columns so the instruction lines up under the address column whether
            // or not labels were printed.
            linksbuendig(result, "", 5);
            linksbuendig(result, befehl, 20);
            linksbuendig(result, "[",2);
            rechtsbuendig(result, opcode+" : ", 7);
            rechtsbuendig(result, operand+" ]\n", 6);
            return result.toString();
        }
    }
    
    /**
     * Appends the text and then pads it with spaces up to laenge; longer text is kept whole with
     * no padding.
     */
    private StringBuffer linksbuendig(StringBuffer buffer, String einfuegen, int laenge) {
        buffer.append(einfuegen);
        for (int zaehler = laenge-einfuegen.length(); zaehler>0; zaehler--) {
            buffer.append(' ');
        }
        return buffer;
    }
    
    /**
     * Pads with spaces first, then appends the text, so it ends at column laenge; longer text is
     * not cut.
     */
    private StringBuffer rechtsbuendig(StringBuffer buffer, String einfuegen, int laenge) {
        for (int zaehler = laenge-einfuegen.length(); zaehler>0; zaehler--) {
            buffer.append(' ');
        }
        buffer.append(einfuegen);
        return buffer;
    }
    
    /**
     * Rows in address order; the row at index i starts at address 2*i.
     */
    private List<AsmZeile> AsmProgramm = new ArrayList<AsmZeile>();
    /**
     * Address of the next free row, moved forward by 2 for each inserted row.
     */
    private int aktuelleAdresse=0x00;
    /**
     * Row the parser callbacks are filling; it must exist before parsing starts, which main
     * ensures.
     */
    private AsmZeile aktuelleZeile;
    private boolean zwischenergebnisse;
    private String kommandoStringAmSchluss=null;
    private String asmInputFileName=null;
    private String mpsInputFileName=null;

    /**
     * Stores a literal data row. Setting opcode and operand here makes operandenEinsetzen and
     * opcodesEinsetzen skip this row.
     */
    void data2ByteReservieren(Token token, String opcode, String operand) {
        if (opcode==null || operand==null) return; // the parser has reported the error
        // A "0x" prefix in any letter case is removed, so "0x1F" is stored as "1F".
        if (opcode.toLowerCase().startsWith("0x")) opcode=opcode.substring(2);
        if (operand.toLowerCase().startsWith("0x")) operand=operand.substring(2);
        aktuelleZeile.opcode = opcode;
        aktuelleZeile.operand = operand;
        aktuelleZeile.token= token;
        zeileEinfuegen();
    }

    /**
     * Defines a label at the current address, for example "0x14" when the next row starts at 0x14,
     * and attaches it to that row for the listing.
     */
    void labelVerarbeiten(Token token) {
        String label=token.getText();
        labelVerarbeiten(token, "0x"+hexByte((byte)aktuelleAdresse));
        aktuelleZeile.labelsInDieserZeile.add(label);
    }

    /**
     * Defines a label with an explicit value; defining a name twice is an error.
     */
    void labelVerarbeiten(Token token, String wert) {
        String label = token.getText();
        if (abbildungLabelsAufWerte.containsKey(label))
            assemblerError("\""+label+"\" gibt's schon!", token);
        abbildungLabelsAufWerte.put(label, wert);
    }

    /**
     * Records one instruction as written; its bytes are filled in by the later passes.
     */
    void befehlVerarbeiten(Token befehlsToken) {
        aktuelleZeile.befehl = befehlsToken.getText();
        aktuelleZeile.token = befehlsToken;
        zeileEinfuegen();
    }
    
    /**
     * Closes the current row and opens a new one two bytes further on, so labels defined next
     * point at the following row.
     */
    private void zeileEinfuegen() {
        AsmProgramm.add(aktuelleZeile);
        aktuelleAdresse+=2;
        aktuelleZeile=new AsmZeile(aktuelleAdresse);
    }
    

    /**
     * Drives the whole run: argument check, parse, label, operand and opcode passes, then writing
     * the RAM file and optionally starting an external command.
     */
    public static void main(String[] args) throws Exception {
        boolean ohneFehlerDurchgelaufen=true;
        MikrosimAssembler theAssembler = new MikrosimAssembler();

        if(!theAssembler.kommandozeileChecken(args))
            return;
        
        // The source name is given without extension; "prog" reads "prog.asm" and writes
        // "prog.rad".
        String ramOutputFile=theAssembler.asmInputFileName+".rad";
        theAssembler.asmInputFileName=theAssembler.asmInputFileName+".asm";
        System.out.println("Assembliere: \""+theAssembler.asmInputFileName+"\" + \""+theAssembler.mpsInputFileName+"\""+"  -->  \""+ ramOutputFile+"\"");
        try {
            // The source file is opened before the microcode file is read, so a missing .asm file
            // is reported first.
            AssemblerParser asmParser = createParser(new ANTLRInputStream(new FileInputStream(theAssembler.asmInputFileName)));
            theAssembler.abbildungMnemonicAufOpcode=mpsFileEinlesen(theAssembler.mpsInputFileName);
            asmParser.assemblerKontextBekanntMachen(theAssembler);
            // Creates the first row at address 0 before parsing, because the callbacks write into
            // aktuelleZeile.
            theAssembler.aktuelleZeile = theAssembler.new AsmZeile(theAssembler.aktuelleAdresse);
            theAssembler.aktuelleZeile.adresse=0;
            // Runs the grammar's start rule; the callbacks above build AsmProgramm while it runs.
            asmParser.programm();
            evtlZwischenErgebnisAusgeben(theAssembler.zwischenergebnisse, "\n*******************\nFrisch aus dem Parser:\n****************\n"+theAssembler.dumpAsm());
            // Syntax errors are reported by the parser itself; this only stops the run after the
            // parse listing was printed.
            if (asmParser.getNumberOfSyntaxErrors()>0)
                theAssembler.assemblerError("Der Quelltext enthaelt Syntaxfehler (siehe oben).", null);
            
            // The order of the passes matters: labels must become "0x.." numbers before
            // operandenEinsetzen turns numbers into operand bytes, and only then does the
            // instruction text match a mnemonic key.
            theAssembler.labelsEinsetzen();
            evtlZwischenErgebnisAusgeben(theAssembler.zwischenergebnisse, "\n*******************\nLabels eingesetzt:\n****************\n"+theAssembler.dumpAsm());
            
            // Each row holds two bytes, so 10 rows report 20 bytes.
            theAssembler.operandenEinsetzen();
            evtlZwischenErgebnisAusgeben(theAssembler.zwischenergebnisse, "\n*******************\nOperanden eingesetzt:\n****************\n"+theAssembler.dumpAsm());

            theAssembler.opcodesEinsetzen();
            evtlZwischenErgebnisAusgeben(theAssembler.zwischenergebnisse, "\n*******************\nOpcodes eingesetzt:\n****************\n"+theAssembler.dumpAsm());
            
            if (ohneFehlerDurchgelaufen) {
                theAssembler.ramDateiSchreiben(ramOutputFile);
                System.out.println("Fertig ("+theAssembler.AsmProgramm.size()*2+" Byte Maschinencode).");
                if (theAssembler.kommandoStringAmSchluss != null) {
                    // Removes the "-kommando=" prefix and appends the RAM file and microcode file
                    // names, as in "MikrSimD /S /2 prog.rad mc.mpd".
                    theAssembler.kommandoStringAmSchluss=theAssembler.kommandoStringAmSchluss.replaceFirst("-kommando=", "")+" "+ramOutputFile+" "+ theAssembler.mpsInputFileName;
                    System.out.println("Aufruf von: "+ theAssembler.kommandoStringAmSchluss);
                    Runtime.getRuntime().exec(theAssembler.kommandoStringAmSchluss);
                }                
            }
        } catch (IOException e) {
            e.printStackTrace();
            ohneFehlerDurchgelaufen=false;
        }
        catch (AssemblerException ase) {
            System.err.println("**********************************************");
            System.err.println("**********************************************");
            System.err.println(ase.getMessage());
            System.err.println("Der Assemblerlauf wurde abgebrochen.");
            ohneFehlerDurchgelaufen=false;
        }
        catch (NoViableAltException nvae) {
            System.err.println("**********************************************");
            System.err.println("**********************************************");
            System.err.println("An dieser Stelle konnte die Eingabe nicht analysiert werden:");
            System.err.println(nvae.getMessage());
            System.err.println("Der Assemblerlauf wurde abgebrochen.");
            ohneFehlerDurchgelaufen=false;
        }
    }

    /**
     * The message is built by the caller even when the flag is false.
     */
    private static void evtlZwischenErgebnisAusgeben(boolean flag, String message) {
        if (flag) System.out.println(message);
    }

    /**
     * Accepts only 2 to 4 arguments; fewer or more show the usage text, and any "-h" shows help.
     * Returns true only when both a source name and a microcode file are known.
     */
    private boolean kommandozeileChecken(String[] args) {
        switch (args.length) {
            case 0:
                optionenAnzeigen(args);
                return false;
            case 1:
                if (args[0].equals("-h")){
                    hilfeAnzeigen();
                } else {optionenAnzeigen(args);}
                return false;
            case 2:
            case 3:
            case 4:
                // Arguments may come in any order: "-v", the first name ending in ".mpd" in any
                // letter case and the first "-kommando=" are taken as such, the first other
                // argument is the source name, and any further argument is rejected.
                for (String arg : args) {
                    if (arg.equals("-h")) {hilfeAnzeigen(); return false;}
                    if (arg.equals("-v")) zwischenergebnisse = true;
                    else if (arg.toLowerCase().endsWith(".mpd") && mpsInputFileName==null) mpsInputFileName=arg;
                    else if (arg.startsWith("-kommando=") && kommandoStringAmSchluss==null) kommandoStringAmSchluss=arg;
                    else if (asmInputFileName==null) asmInputFileName=arg;
                    else {optionenAnzeigen(args); return false;}
                }
                // With no .mpd file or no source name, execution breaks out of the switch to the
                // usage text.
                if (mpsInputFileName==null || asmInputFileName==null) {
                    break;
                }
                return true;
        }
        optionenAnzeigen(args);
        return false;
    }

    private void hilfeAnzeigen() {
        System.out.println("Sorry, noch keine ausfuehrliche Hilfe verfuegbar.");
        System.out.println("Für Kommandozeilenoptionen starten Sie den Assembler ohne Parameter.");
    }

    /**
     * Prints the usage text and echoes the given arguments in quotes.
     */
    private static void optionenAnzeigen(String[] args) {
        System.out.println("**********************************************************************");
        System.out.println("Mikrosim-Assembler, Version 0.8, 4.11.2011 (Autor: Max Mustermann) ");
        System.out.println("**********************************************************************");
        System.out.println("");
        System.out.println("Aufruf mit...");
        System.out.println("java -jar MikrosimAssembler QUELLTEXT MIKROCODE");
        System.out.println("    Der Assembler erwartet den Quelltext in der Datei QUELLTEXT.asm ");
        System.out.println("    (der Dateiname wird um .asm ergaenzt) und den Inhalt des Mikrocodespeichers");
        System.out.println("    in der Datei MIKROCODE (der Dateiname wird nicht erweitert).");
        System.out.println("    Er erzeugt eine RAM-Datei fuer den Simulator Mikrosim in der Datei QUELLTEXT.rad");
        System.out.println("");
        System.out.println("    Die Reihenfolge der Argumente beim Aufruf ist nicht relevant.");
        System.out.println("");
        System.out.println("    Beispiel: java -jar MikrosimAssembler quelltext mc.mpd");
        System.out.println("    liest den Assemblerquelltext aus quelltext.asm und den Mikrocode");
        System.out.println("    aus mc.mpd; der assemblierte Maschinencode findet sich danach als");
        System.out.println("    Mikrosim-RAM-Datei in quelltext.rad");
        System.out.println("");
        System.out.println("    *** Zus\u00e4tzliche Aufrufoptionen:");
        System.out.println("");
        System.out.println("    *** Option -v ");
        System.out.println("    Der Assembler gibt zusaetzlich waehrend der \ufffdbersetzung mehrere ");
        System.out.println("    Zwischenstufen des Quelltextes aus.");
        System.out.println("");
        System.out.println("    *** Option -h");
        System.out.println("    Ausfuehrliche Hilfe.");
        System.out.println("");
        System.out.println("    *** Option -kommando=\"[kommando]\"");
        System.out.println("    Falls beim Assemblieren keine Fehler aufgetreten sind, startet der Assembler ");
        System.out.println("    hinterher ein externes Programm mittels exec([kommando]). Dadurch kann insbesondere");
        System.out.println("    Mikrosim sofort gestartet werden. Dabei wird sowohl der Namen der frisch ");
        System.out.println("    assemblierten RAM-Datei als auch der Name der verwendeten Mikrocodedatei automatisch");
        System.out.println("    an [kommando] mit angehängt.");
        System.out.println("    Beispiel:");
        System.out.println("        java -jar MikrosimAssembler quelltext mc.mpd -kommando=\"MikrSimD /S /2\"");
        System.out.println("    assembliert quelltext.asm mit Hilfe von mc.mpd in die RAM-Datei quelltext.rad und setzt ");
        System.out.println("    nach erfolgreicher Übersetzung den Befehl");
        System.out.println("        MikrSimD /S /2 quelltext.rad mc.mpd");
        System.out.println("    ans Betriebssytem ab.");
        System.out.println("");
        System.out.println("    Sie haben den Mikrosimassembler mit folgenden Argumenten aufgerufen:");
        for (String arg : args) {
            System.out.println("    \""+arg+"\"");
        }
        System.out.println("");
    }

    
    /**
     * Lays the rows out as a 16 by 16 byte grid, writes it in the simulator's RAD block, then
     * lists every "var_" label in a VAR block.
     */
    private void ramDateiSchreiben(String filename) {
        int ramZeile;
        int ramSpalte;
        // Indexed [column][row]: the column is the high nibble of the address and the row the low
        // nibble, matching the header "00 10 20 ...".
        String[][] byteArray=new String[16][16];
        // 128 rows of two bytes fill the 256-byte RAM exactly; one more row is an error.
        if (AsmProgramm.size()>128) assemblerError("Das assemblierte Programm wuerde "+AsmProgramm.size()*2+" Byte belegen, erlaubt sind nur 256 Byte!", null);
        // The grid is filled column by column so consecutive rows land at consecutive addresses;
        // the row at address 0x12 goes to column 1, rows 2 and 3.
        Iterator<AsmZeile> iter = AsmProgramm.iterator();
        //dieses zeichenfeld wird spaltenweise(!) aufgebaut. (weil opc, op, opc op, opc op ...)
        for (ramSpalte=0; ramSpalte<16; ramSpalte++)
            for (ramZeile=0; ramZeile<16; ramZeile++)  
                if (iter.hasNext()) {
                    AsmZeile aktuelleZeile = iter.next();
                    byteArray[ramSpalte][ramZeile] = aktuelleZeile.opcode;
                    // Moves one extra step so opcode and operand occupy two cells; since addresses
                    // are even, a pair never spans two columns.
                    ramZeile++;
                    byteArray[ramSpalte][ramZeile] = aktuelleZeile.operand;
                } else byteArray[ramSpalte][ramZeile]="00";
        try {
            PrintStream os = new PrintStream(new FileOutputStream(new File(filename)));
            
            os.println("; MikrSimD-RAM-Daten (erzeugt vom MikrosimAssembler am "+  new Date(System.currentTimeMillis()).toString()+")");
            os.println(";");
            // Each output line is one low nibble followed by the sixteen bytes at addresses with
            // that low nibble.
            os.println("RAD 00 10 20 30 40 50 60 70 80 90 A0 B0 C0 D0 E0 F0");
            for (ramZeile=0; ramZeile<16; ramZeile++) {
                os.print(hexByte((byte)ramZeile)+" ");
                for (ramSpalte=0; ramSpalte<16; ramSpalte++)
                    os.print(" " +byteArray[ramSpalte][ramZeile]);
                os.println();
            }
            os.println("RAS");    
            
            os.println("VAR");
            // Iterates in the TreeMap's key order, so variables are listed sorted by label name.
            Iterator<String> labelNamenIt = abbildungLabelsAufWerte.keySet().iterator();
            while (labelNamenIt.hasNext()) {
                String labelName = labelNamenIt.next();
                if (labelName.startsWith("var_")) {
                    // Drops the four-character prefix and the final character; a key such as
                    // "var_zahl:" gives "zahl".
                    String variablenName = labelName.substring(4, labelName.length()-1);
                    String variablenAdresse = abbildungLabelsAufWerte.get(labelName);
                    // Removes "0x" and upper-cases the address, so "0x1e" is written as "1E".
                    variablenAdresse = variablenAdresse.substring(2, variablenAdresse.length()).toUpperCase();
                    os.println(variablenAdresse+" "+variablenName);
                }
            }
            os.close();
        } catch (FileNotFoundException e) {
            assemblerError("Die RAM-Datei kann nicht geschrieben werden: "+e.getMessage(), null);
        }
    }

    
    /**
     * Unchecked, so parser callbacks and passes can raise it without throws clauses; main catches
     * it and prints the message.
     */
    private class AssemblerException extends IllegalArgumentException {
        public AssemblerException(String message, Token token) {
            super(message);
        }
    }
    
    /**
     * Always throws. With a token the message names its text and source line; without one it gives
     * only the text.
     */
    private void assemblerError(String fehlermeldung, Token token) {
        if (token == null) throw new AssemblerException("\nAssemblerfehler:\n"+fehlermeldung, token);
        throw new AssemblerException("\nAssemblerfehler bei \""+token.getText()+"\" in Zeile "+token.getLine()+":\n"+ fehlermeldung, token);
    }

    /**
     * Reads the microcode file as fixed columns after an 11-line header, stopping at end of file
     * or the first empty line. Each line must be at least 17 characters long.
     */
    private static Map<String, String> mpsFileEinlesen(String filename) throws IOException {
        Map<String, String> result = new HashMap<String, String>();
        BufferedReader in = new BufferedReader(new FileReader(filename));
        //"Header" überspringen...
        for(int i=1; i<=11; i++) in.readLine();
        String zeile;
        // A later line with the same normalized mnemonic replaces the earlier opcode.
        while(true){
            zeile=in.readLine();
            if (zeile==null || zeile.isEmpty()) {break;}
            // Characters 0 and 1 hold the opcode, characters 3 to 16 the mnemonic text.
            String opcode = zeile.substring(0, 2);
            String mnemonic = zeile.substring(3, 17);
            mnemonic=adjustMnemonicCaseWhiteSpace(mnemonic);
            // Normalized the same way as instruction text in operandenEinsetzen, so spacing and
            // letter case in either file do not matter.
            result.put(mnemonic, opcode);
        }
        in.close();
        return result;
    }


    /**
     * Replaces a label reference in each instruction with the label's value; a reference to an
     * unknown label is an error reported with the row's token.
     */
    private void labelsEinsetzen() {
        for(AsmZeile zeile: AsmProgramm) {
            String dieserBefehl = zeile.befehl;
            String labelImBefehl = "";
            String labelWert;
            // Only the first reference found is taken, so each instruction is expected to name at
            // most one label.
            labelImBefehl = labelAusBefehlLexen(dieserBefehl);
            if (labelImBefehl.isEmpty())
                continue;//kein label gefunden
            if (!abbildungLabelsAufWerte.containsKey(labelImBefehl))
                assemblerError("Den Label \""+labelImBefehl+"\" gibt's leider nicht: \n"+zeile.befehl, zeile.token);
            labelWert = labelWertBerechnen(zeile, labelImBefehl);
            // String.replace swaps every occurrence of that label text in the instruction.
            zeile.befehl=dieserBefehl.replace(labelImBefehl, labelWert);
        }
    }


/**
 * Returns the stored value, except for JR instructions, where a label not starting with "$"
 * becomes a signed distance from the instruction's own address.
 */
private String labelWertBerechnen(AsmZeile zeile, String labelImBefehl) {
        String dieserBefehl = zeile.befehl;
        String labelInhalt = abbildungLabelsAufWerte.get(labelImBefehl);
        // JR-Befehle brauchen die Sprungweite relativ zur eigenen Adresse
        if (!labelImBefehl.startsWith("$") && (dieserBefehl.toUpperCase().startsWith("JR"))) {
            // The stored value has the form "0x..", so the digits start at index 2.
            int labelWert = Integer.parseInt(labelInhalt.substring(2), 16);
            // Example: target 0x04 from a JR at 0x10 gives -12, written as "0xf4"; target 0x20
            // gives 16, written as "0x10".
            labelWert=labelWert-zeile.adresse;
            // Values above 127 wrap to their negative form; hexByte writes the same byte either
            // way.
            if (labelWert>127) labelWert=labelWert-256;
            labelInhalt= "0x"+hexByte((byte)labelWert);
        }
        return labelInhalt;
    }

    /**
     * Finds a label reference by its last character: the first ':' or, if none, the first '$',
     * then collects the identifier characters before it. "JR loop:" yields "loop:". Returns "" if
     * neither character occurs.
     */
    private String labelAusBefehlLexen(String dieserBefehl) {
        int readPos;
        String labelImBefehl;
        char nextChar;
        readPos = dieserBefehl.indexOf(':');
        if (readPos==-1) {
            readPos = dieserBefehl.indexOf('$');
            if (readPos==-1) return "";
        }
        // The delimiter is included, so the result matches a key stored from the token text.
        labelImBefehl=""+dieserBefehl.charAt(readPos);
        readPos--;
        // At least the character before the delimiter is taken; the loop stops at the start of the
        // text or at a non-identifier character.
        do {
            labelImBefehl= dieserBefehl.charAt(readPos)+labelImBefehl;
            if (--readPos>-1)
                nextChar= dieserBefehl.charAt(readPos);
            else nextChar='\t';
        } while (Character.isJavaIdentifierPart(nextChar));
        return labelImBefehl;
    }

    /**
     * Turns the first number in each instruction into the row's operand byte and replaces it with
     * "NN" in the text; rows whose operand is already set are skipped.
     */
    private void operandenEinsetzen() {
        for(AsmZeile zeile: AsmProgramm) {
            // Data rows from data2ByteReservieren already have an operand and are left as they
            // are.
            if(!zeile.operand.isEmpty()) continue;
            String operand = "\ufffd$%/ HU&dummyStringDerGarantiertNichtVorkommt";
            String operandFertigZumEinfuegen="";
            // Whitespace is removed and letters are upper-cased, so "ld a, 0x1f" becomes
            // "LDA,0X1F"; the hex search below relies on this upper-case "0X".
            zeile.befehl=adjustMnemonicCaseWhiteSpace(zeile.befehl);
            // Label values inserted by labelsEinsetzen start with "0x", so they take this hex
            // branch.
            int position = zeile.befehl.indexOf("0X");
            if (position!=-1) {
                // Takes "0X" plus one or two hex digits; uppercase because the instruction was
                // normalized just above. One digit is padded: "0XA" gives "0a".
                operand=zeile.befehl.substring(position).replaceFirst("(0X[0-9A-F]{1,2}).*", "$1"); // also "0X23"
                operandFertigZumEinfuegen=hexByte((byte)Integer.parseInt(operand.substring(2), 16)); //also "23"
            } else {
                  // The first part of the split ends where the first decimal number starts, so its
                  // length is that number's position; it equals the whole length when there is no
                  // number.
                  position=zeile.befehl.split("-?\\d{1,3}", 2)[0].length();
                  if(position<zeile.befehl.length()) {
                    String anfang=zeile.befehl.substring(position);
                    // Keeps the leading run of digits and minus signs, for example "-5" from
                    // "-5)".
                    operand = anfang.split("[^\\d-]")[0];
                    // Must fit a byte, signed or not (-128..255). Example: "-5" becomes "fb",
                    // "200" becomes "c8".
                    int opAlsZahl=Integer.parseInt(operand);
                    if (opAlsZahl<-128 || opAlsZahl>255) assemblerError("Der Operand \""+operand+"\" passt nicht in ein Byte.", zeile.token);
                    operandFertigZumEinfuegen=hexByte((byte)opAlsZahl);
                  }
            }
            // An instruction without a number gets operand "00".
            if(operandFertigZumEinfuegen.isEmpty()) operandFertigZumEinfuegen="00";
            zeile.operand=operandFertigZumEinfuegen.toUpperCase();
            // After this, "LDA,0X1F" reads "LDA,NN", which is the form looked up in
            // opcodesEinsetzen.
            zeile.befehl=zeile.befehl.replace(operand, "NN");
        }
    }

    /**
     * Looks up each remaining instruction text in the mnemonic table; an unknown instruction is an
     * error that stops the run.
     */
    private void opcodesEinsetzen() {
        for(AsmZeile zeile: AsmProgramm) {
            if(!zeile.opcode.isEmpty()) continue;
            // The key must match exactly, so the text must be fully normalized and its operand
            // replaced first.
            String opcode = abbildungMnemonicAufOpcode.get(zeile.befehl);
            if (opcode!=null) zeile.opcode=opcode;
            else {
                // Shows "--" in a listing; the following call always throws.
                zeile.opcode="--";
                assemblerError("Der Assemblerbefehl \""+zeile.befehl+"\" ist unbekannt.", zeile.token);
            }
       }
    }

    /**
     * Removes all whitespace and upper-cases, so " ld  a, NN " becomes "LDA,NN".
     */
    private static String adjustMnemonicCaseWhiteSpace(String mnemonic) {
        return mnemonic.replaceAll("\\s", "").toUpperCase();
    }

    /**
     * Connects lexer, token stream and parser over the given input.
     */
    private static AssemblerParser createParser(ANTLRInputStream inputStream) throws IOException {
        AssemblerLexer lexer = new AssemblerLexer(inputStream);
        CommonTokenStream tokens = new CommonTokenStream(lexer);
        return new AssemblerParser(tokens);
    }

    /**
     * Concatenates the listing of every row; printed between the passes when -v is given.
     */
    public String dumpAsm() {
        StringBuffer result = new StringBuffer();
        for (AsmZeile zeile: AsmProgramm){
            result.append(zeile.toString());
        }
        return result.toString();
    }

    /**
     * Writes a byte as two lower-case hex digits. Integer.toHexString sign-extends, so negative
     * bytes give eight digits and only the last two are kept.
     */
    static String hexByte(byte b) {
        String hex = Integer.toHexString(b);
        // Example: 5 gives "5", padded to "05"; -12 gives "fffffff4", cut to "f4"; two-digit
        // results are kept as they are.
        switch (hex.length()) {
            case 1: hex = "0"+hex;
                break;
            case 8: hex=hex.substring(6);
                break;
        }
        return hex;
    }
    
}
