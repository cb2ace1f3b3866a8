/**
 * Lexer for the assembler source read by AssemblerParser. Its token types come from the parser's
 * constants through AssemblerParser.tokens, so every type equals the parser's constant.
 */
lexer grammar AssemblerLexer;

options {
    tokenVocab = AssemblerParser;
}

@header {
package de.melnovan.InfToolchain.Assembler;
}

// The literal tokens 21 to 23 of the parser.
T__21 : '=' ;
T__22 : '{' ;
T__23 : '}' ;

NEWLINE : '\r'? '\n' ;

WHITESPACE : (' ' | '\t')+ { $channel = HIDDEN; } ;

// A comment runs to the line end and ends a line for the parser, so it stays on the default channel.
KOMMENTAR : KOMMENTAR_ANFANG (~('\r' | '\n'))* ;

fragment KOMMENTAR_ANFANG : ';' ;

DATA_DEF : '.DATA' ;

KONST_DEF : '.KONST' ;

// An identifier with ':' right after it is a label, such as "MULSTACK:". Any other identifier
// starts an instruction that takes the rest of the line up to a comment or the line end, such as
// "JPS mulstackFertig:".
LABEL_ODER_BEFEHL
    : (ID ':') => ID ':' { $type = LABEL; }
    | ID Restbefehl { $type = BEFEHL; }
    ;

fragment Restbefehl : (~(';' | '\r' | '\n'))* ;

fragment ID : BUCHSTABE (options { greedy = true; } : BUCHSTABE | ZIFFER)* ;

fragment BUCHSTABE : 'a'..'z' | 'A'..'Z' | '_' | '$' ;

fragment ZIFFER : '0'..'9' ;

DEZIMALLITERAL : VORZEICHEN? ZIFFER+ ;

fragment VORZEICHEN : '-' ;

HEXBYTE_LITERAL : '0' ('x' | 'X') HEXZIFFER HEXZIFFER? ;

fragment HEXZIFFER : ZIFFER | 'a'..'f' | 'A'..'F' ;
