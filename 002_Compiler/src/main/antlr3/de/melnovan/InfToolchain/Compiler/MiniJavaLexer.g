/**
 * Lexer for the MiniJava programs read by MiniJavaParser. Its token types come from the parser's
 * constants through MiniJavaParser.tokens, so every type equals the parser's constant. The
 * parser's tokens AND, OR, XOR, DO, BOOLVAR, ECKIG_AUF and ECKIG_ZU are matched by no parser rule
 * and get no lexer rule.
 */
lexer grammar MiniJavaLexer;

options {
    tokenVocab = MiniJavaParser;
}

@header {
package de.melnovan.InfToolchain.Compiler;
}

BYTE : 'byte' ;
IF : 'if' ;
ELSE : 'else' ;
FOR : 'for' ;
WHILE : 'while' ;
LOOP : 'loop' ;
REPEAT : 'repeat' ;
UNTIL : 'until' ;
TRUE : 'true' ;
FALSE : 'false' ;
BREAKPOINT : 'breakpoint' ;

GLEICH : '==' ;
UNGLEICH : '!=' ;
KL_GLEICH : '<=' ;
GR_GLEICH : '>=' ;
KLEINER : '<' ;
GROESSER : '>' ;
ZUWEIS : '=' ;
NOT : '!' ;
PLUS : '+' ;
MINUS : '-' ;
MAL : '*' ;
GETEILT : '/' ;
MODULO : '%' ;
KL_AUF : '(' ;
KL_ZU : ')' ;
SCHWEIF_AUF : '{' ;
SCHWEIF_ZU : '}' ;
SEMIKOLON : ';' ;

ZAHL : HEXZAHL_ | DEZIMALZAHL_ ;

fragment HEXZAHL_ : '0x' HEXZIFFER+ ;

fragment DEZIMALZAHL_ : ZIFFER+ ;

VAR : BUCHSTABE (BUCHSTABE | ZIFFER | '_')* ;

fragment BUCHSTABE : 'a'..'z' | 'A'..'Z' ;

fragment ZIFFER : '0'..'9' ;

fragment HEXZIFFER : ZIFFER | 'a'..'f' | 'A'..'F' ;

KOMMENTAR : '//' (~('\r' | '\n'))* { $channel = HIDDEN; } ;

WHITESPACE : (' ' | '\t' | '\r' | '\n')+ { $channel = HIDDEN; } ;
