/*
 * Parses an assembler token stream line by line and hands each recognised construct to a
 * MikrosimAssembler. programm loops over lines and picks a rule from the first token: a constant
 * definition, a label, an instruction or a data reservation, each followed by zeilenRest, which
 * takes the closing newline or comment. Numbers pass through zahl, which turns hex and decimal
 * literals into strings starting with "0x". The assembler field is used by the actions, so
 * assemblerKontextBekanntMachen must be called before programm. Every rule catches its own
 * RecognitionException, reports it and recovers, so parsing goes on and a failed rule returns
 * null.
 */
package de.melnovan.InfToolchain.Assembler;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

public class AssemblerParser extends Parser {
    /**
     * Token display names, indexed by token type: each constant below is the index of its name
     * here, e.g. LABEL=11 is "LABEL" and T__21, T__22 and T__23 are '=', '{' and '}'.
     */
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "NEWLINE", "KOMMENTAR_ANFANG", "WHITESPACE", "KOMMENTAR", "BUCHSTABE", "ZIFFER", "ID", "LABEL", "BEFEHL", "Restbefehl", "LABEL_ODER_BEFEHL", "DATA_DEF", "KONST_DEF", "VORZEICHEN", "DEZIMALLITERAL", "HEXZIFFER", "HEXBYTE_LITERAL", "'='", "'{'", "'}'"
    };
    public static final int VORZEICHEN=17;
    public static final int T__23=23;
    public static final int T__22=22;
    public static final int T__21=21;
    public static final int HEXBYTE_LITERAL=20;
    public static final int DEZIMALLITERAL=18;
    public static final int WHITESPACE=6;
    public static final int DATA_DEF=15;
    public static final int Restbefehl=13;
    public static final int KOMMENTAR=7;
    public static final int ID=10;
    public static final int EOF=-1;
    public static final int KOMMENTAR_ANFANG=5;
    public static final int LABEL_ODER_BEFEHL=14;
    public static final int HEXZIFFER=19;
    public static final int NEWLINE=4;
    public static final int LABEL=11;
    public static final int KONST_DEF=16;
    public static final int BEFEHL=12;
    public static final int ZIFFER=9;
    public static final int BUCHSTABE=8;


        /**
         * Starts with a fresh shared recognizer state, which holds the error-recovery flag and the
         * follow-set stack the rules push and pop.
         */
        public AssemblerParser(TokenStream input) {
            this(input, new RecognizerSharedState());
        }
        public AssemblerParser(TokenStream input, RecognizerSharedState state) {
            super(input, state);
             
        }
        

    public String[] getTokenNames() { return AssemblerParser.tokenNames; }
    public String getGrammarFileName() { return "D:\\Dokumente und Einstellungen\\benutzer\\Eigene Dateien\\datenbank\\informatik\\CompilerToolchain\\src\\de\\melnovan\\InfToolchain\\Assembler\\Assembler.g"; }


    /**
     * Receiver of every semantic action (labels, constants, instructions, data); stays null until
     * assemblerKontextBekanntMachen sets it, so programm run before that fails at its first
     * action.
     */
    private MikrosimAssembler assembler;

    /**
     * Must be called before programm, because the rule bodies call the assembler directly.
     */
    void assemblerKontextBekanntMachen(MikrosimAssembler assembler) {
    	this.assembler = assembler;
    	
    }



    // $ANTLR start "zahl"
    public final String zahl() throws RecognitionException {
        // Stays null if neither alternative completes, since the catch below swallows the error
        // and this value is returned as is.
        String hexWert = null;

        Token HEXBYTE_LITERAL1=null;
        Token DEZIMALLITERAL2=null;

        try {
            // One token of lookahead picks the branch: HEXBYTE_LITERAL gives 1, DEZIMALLITERAL
            // gives 2, and any other token is reported as having no viable alternative.
            int alt1=2;
            int LA1_0 = input.LA(1);

            if ( (LA1_0==HEXBYTE_LITERAL) ) {
                alt1=1;
            }
            else if ( (LA1_0==DEZIMALLITERAL) ) {
                alt1=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 1, 0, input);

                throw nvae;
            }
            switch (alt1) {
                case 1 :
                    {
                    HEXBYTE_LITERAL1=(Token)match(input,HEXBYTE_LITERAL,FOLLOW_HEXBYTE_LITERAL_in_zahl440); 

                    	String hex = (HEXBYTE_LITERAL1!=null?HEXBYTE_LITERAL1.getText():null);
                    	// A one-digit hex literal is padded to two digits, e.g. "0x5" becomes
                    	// "0x0" + "5" = "0x05"; a four-character literal such as "0x3F" is kept
                    	// unchanged.
                    	if (hex.length() == 3) {
                    		hex = "0x0" + (HEXBYTE_LITERAL1!=null?HEXBYTE_LITERAL1.getText():null).substring(2);			
                    	} // die Länge von 4: 0x?? ist als Standardfall definiert

                    	hexWert = hex;
                    	

                    }
                    break;
                case 2 :
                    {
                    DEZIMALLITERAL2=(Token)match(input,DEZIMALLITERAL,FOLLOW_DEZIMALLITERAL_in_zahl459); 

                    	// The decimal text is parsed as a signed int, e.g. "-5" gives -5, and then
                    	// checked against the byte range.
                    	int wert = Integer.parseInt((DEZIMALLITERAL2!=null?DEZIMALLITERAL2.getText():null));
                    	// An out-of-range value such as 200 raises a RecognitionException; it is
                    	// caught below and reported, and zahl returns null.
                    	if (wert > 127 || wert < -128) throw new RecognitionException(); // nur Werte im Byte-Bereich
                    	// The range check makes the narrowing cast exact: -128..127 map to
                    	// themselves as bytes, and the result gets the same "0x" prefix as the hex
                    	// branch.
                    	hexWert = "0x" + MikrosimAssembler.hexByte((byte)wert);
                    	

                    }
                    break;

            }
        }
        catch (RecognitionException re) {
            // reportError prints the problem, and recover skips tokens so that the calling rule
            // can continue.
            reportError(re);
            recover(input,re);
        }
        return hexWert;
    }
    // $ANTLR end "zahl"


    // $ANTLR start "zahl2"
    public final String zahl2() throws RecognitionException {
        // Returns whatever zahl returns; dataReservierung uses it for the second value of each
        // pair.
        String hexWert = null;

        String zahl3 = null;


        try {
            {
            // pushFollow and the _fsp decrement after the call must stay paired, so that the
            // follow-set stack used for recovery is balanced when the sub-rule returns.
            pushFollow(FOLLOW_zahl_in_zahl2491);
            zahl3=zahl();

            state._fsp--;


            	hexWert = zahl3;
            	

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return hexWert;
    }
    // $ANTLR end "zahl2"


    // $ANTLR start "zeilenRest"
    public final void zeilenRest() throws RecognitionException {
        try {
            {
            // Ends a line by consuming a single NEWLINE or KOMMENTAR token.
            if ( input.LA(1)==NEWLINE||input.LA(1)==KOMMENTAR ) {
                input.consume();
                // Clears the recovery flag so that errors on later lines are reported again
                // instead of being suppressed.
                state.errorRecovery=false;
            }
            else {
                // Any other token, e.g. a second instruction on the same line, is reported as a
                // mismatch and then recovered from.
                MismatchedSetException mse = new MismatchedSetException(null,input);
                throw mse;
            }


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return ;
    }
    // $ANTLR end "zeilenRest"


    // $ANTLR start "konstantenDefinition"
    public final void konstantenDefinition() throws RecognitionException {
        Token LABEL4=null;
        String zahl5 = null;


        try {
            {
            // Expects the sequence KONST_DEF LABEL '=' number.
            match(input,KONST_DEF,FOLLOW_KONST_DEF_in_konstantenDefinition541); 
            LABEL4=(Token)match(input,LABEL,FOLLOW_LABEL_in_konstantenDefinition543); 
            match(input,T__21,FOLLOW_21_in_konstantenDefinition545); 
            pushFollow(FOLLOW_zahl_in_konstantenDefinition547);
            zahl5=zahl();

            state._fsp--;


            	// The label token and the zahl result go to the assembler together; if zahl
            	// failed, the value passed is null.
            	assembler.labelVerarbeiten(LABEL4, zahl5);
            	

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return ;
    }
    // $ANTLR end "konstantenDefinition"


    // $ANTLR start "labelDefinition"
    public final void labelDefinition() throws RecognitionException {
        Token LABEL6=null;

        try {
            {
            LABEL6=(Token)match(input,LABEL,FOLLOW_LABEL_in_labelDefinition570); 

            	// Passes only the label token; unlike konstantenDefinition, no value is given.
            	assembler.labelVerarbeiten(LABEL6);
            	

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return ;
    }
    // $ANTLR end "labelDefinition"


    // $ANTLR start "dataReservierung"
    public final void dataReservierung() throws RecognitionException {
        Token DATA_DEF7=null;
        String zahl8 = null;

        String zahl29 = null;


        try {
            {
            // The DATA_DEF token is kept so that every pair handed to the assembler carries it.
            DATA_DEF7=(Token)match(input,DATA_DEF,FOLLOW_DATA_DEF_in_dataReservierung585); 
            match(input,T__22,FOLLOW_22_in_dataReservierung592); 
            // cnt2 counts completed pairs; at least one pair is required between the braces.
            int cnt2=0;
            loop2:
            do {
                int alt2=2;
                int LA2_0 = input.LA(1);

                // A further pair starts only if the next token is a hex or decimal literal; any
                // other token ends the loop.
                if ( (LA2_0==HEXBYTE_LITERAL||LA2_0==DEZIMALLITERAL) ) {
                    alt2=1;
                }


                switch (alt2) {
            	case 1 :
            	    {
            	    pushFollow(FOLLOW_zahl_in_dataReservierung596);
            	    zahl8=zahl();

            	    state._fsp--;

            	    pushFollow(FOLLOW_zahl2_in_dataReservierung598);
            	    zahl29=zahl2();

            	    state._fsp--;

            	    // Each pair of numbers gives one call, e.g. "{ 1 2 3 4 }" gives
            	    // ("0x01","0x02") and then ("0x03","0x04").
            	    assembler.data2ByteReservieren(DATA_DEF7, zahl8, zahl29); 

            	    }
            	    break;

            	default :
            	    // Leaving before the first pair, as with "{ }", throws EarlyExitException,
            	    // which is reported by the catch below.
            	    if ( cnt2 >= 1 ) break loop2;
                        EarlyExitException eee =
                            new EarlyExitException(2, input);
                        throw eee;
                }
                cnt2++;
            } while (true);

            match(input,T__23,FOLLOW_23_in_dataReservierung610); 

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return ;
    }
    // $ANTLR end "dataReservierung"


    // $ANTLR start "befehl"
    public final Token befehl() throws RecognitionException {
        // Returns the matched BEFEHL token, or null if the match failed and was recovered.
        Token retvalue = null;

        Token BEFEHL9=null;

        try {
            {
            BEFEHL9=(Token)match(input,BEFEHL,FOLLOW_BEFEHL_in_befehl628); 

            	retvalue = BEFEHL9;
            	

            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return retvalue;
    }
    // $ANTLR end "befehl"


    // $ANTLR start "programm"
    public final void programm() throws RecognitionException {
        Token befehlToken = null;

        try {
            {
            // cnt3 counts processed lines; the loop needs at least one and ends at the first token
            // that starts no line form.
            int cnt3=0;
            loop3:
            do {
                // 6 is the default when the lookahead is none of the listed tokens, which sends
                // control to the exit branch below.
                int alt3=6;
                switch ( input.LA(1) ) {
                case KONST_DEF:
                    {
                    alt3=1;
                    }
                    break;
                case LABEL:
                    {
                    alt3=2;
                    }
                    break;
                case BEFEHL:
                    {
                    alt3=3;
                    }
                    break;
                case DATA_DEF:
                    {
                    alt3=4;
                    }
                    break;
                // A blank line or a comment-only line reaches only zeilenRest, alternative 5.
                case NEWLINE:
                case KOMMENTAR:
                    {
                    alt3=5;
                    }
                    break;

                }

                switch (alt3) {
            	case 1 :
            	    {
            	    pushFollow(FOLLOW_konstantenDefinition_in_programm652);
            	    konstantenDefinition();

            	    state._fsp--;

            	    pushFollow(FOLLOW_zeilenRest_in_programm654);
            	    zeilenRest();

            	    state._fsp--;


            	    }
            	    break;
            	case 2 :
            	    {
            	    pushFollow(FOLLOW_labelDefinition_in_programm669);
            	    labelDefinition();

            	    state._fsp--;

            	    pushFollow(FOLLOW_zeilenRest_in_programm672);
            	    zeilenRest();

            	    state._fsp--;


            	    }
            	    break;
            	case 3 :
            	    {
            	    pushFollow(FOLLOW_befehl_in_programm685);
            	    befehlToken=befehl();

            	    state._fsp--;


            	    	// The instruction token goes to the assembler before zeilenRest consumes
            	    	// the end of the line.
            	    	assembler.befehlVerarbeiten(befehlToken);
            	    	
            	    pushFollow(FOLLOW_zeilenRest_in_programm689);
            	    zeilenRest();

            	    state._fsp--;


            	    }
            	    break;
            	case 4 :
            	    {
            	    pushFollow(FOLLOW_dataReservierung_in_programm702);
            	    dataReservierung();

            	    state._fsp--;

            	    pushFollow(FOLLOW_zeilenRest_in_programm704);
            	    zeilenRest();

            	    state._fsp--;


            	    }
            	    break;
            	case 5 :
            	    {
            	    pushFollow(FOLLOW_zeilenRest_in_programm717);
            	    zeilenRest();

            	    state._fsp--;


            	    }
            	    break;

            	default :
            	    // Once at least one line is read, a token that starts no line form, including
            	    // end of input, just ends parsing; with none read, EarlyExitException is
            	    // thrown.
            	    if ( cnt3 >= 1 ) break loop3;
                        EarlyExitException eee =
                            new EarlyExitException(3, input);
                        throw eee;
                }
                cnt3++;
            } while (true);


            }

        }
        catch (RecognitionException re) {
            reportError(re);
            recover(input,re);
        }
        return ;
    }
    // $ANTLR end "programm"


 

    public static final BitSet FOLLOW_HEXBYTE_LITERAL_in_zahl440 = new BitSet(new long[]{0x0000000000000002L});
    /**
     * Follow sets, one per matched token or sub-rule call, named after that token or rule and the
     * enclosing rule; match and pushFollow hand them to the ANTLR runtime for resynchronisation
     * after an error.
     */
    public static final BitSet FOLLOW_DEZIMALLITERAL_in_zahl459 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_zahl_in_zahl2491 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_set_in_zeilenRest0 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_KONST_DEF_in_konstantenDefinition541 = new BitSet(new long[]{0x0000000000000800L});
    public static final BitSet FOLLOW_LABEL_in_konstantenDefinition543 = new BitSet(new long[]{0x0000000000200000L});
    public static final BitSet FOLLOW_21_in_konstantenDefinition545 = new BitSet(new long[]{0x0000000000140000L});
    public static final BitSet FOLLOW_zahl_in_konstantenDefinition547 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_LABEL_in_labelDefinition570 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_DATA_DEF_in_dataReservierung585 = new BitSet(new long[]{0x0000000000400000L});
    public static final BitSet FOLLOW_22_in_dataReservierung592 = new BitSet(new long[]{0x0000000000140000L});
    public static final BitSet FOLLOW_zahl_in_dataReservierung596 = new BitSet(new long[]{0x0000000000140000L});
    public static final BitSet FOLLOW_zahl2_in_dataReservierung598 = new BitSet(new long[]{0x0000000000940000L});
    public static final BitSet FOLLOW_23_in_dataReservierung610 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_BEFEHL_in_befehl628 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_konstantenDefinition_in_programm652 = new BitSet(new long[]{0x0000000000000090L});
    public static final BitSet FOLLOW_zeilenRest_in_programm654 = new BitSet(new long[]{0x0000000000018F92L});
    public static final BitSet FOLLOW_labelDefinition_in_programm669 = new BitSet(new long[]{0x0000000000000090L});
    public static final BitSet FOLLOW_zeilenRest_in_programm672 = new BitSet(new long[]{0x0000000000018F92L});
    public static final BitSet FOLLOW_befehl_in_programm685 = new BitSet(new long[]{0x0000000000000090L});
    public static final BitSet FOLLOW_zeilenRest_in_programm689 = new BitSet(new long[]{0x0000000000018F92L});
    public static final BitSet FOLLOW_dataReservierung_in_programm702 = new BitSet(new long[]{0x0000000000000090L});
    public static final BitSet FOLLOW_zeilenRest_in_programm704 = new BitSet(new long[]{0x0000000000018F92L});
    public static final BitSet FOLLOW_zeilenRest_in_programm717 = new BitSet(new long[]{0x0000000000018F92L});

}
