lexer grammar OpalLexer;

options {
    tokenVocab = Opal;
}

@header {
package com.g1.component.openparser.opal;

import com.g1.component.openparser.opal.exceptions.RecognitionExceptionHelper;
}

@members {
    private OpalBridge bridge;

    /**
     * Must be called before lexing; recognition errors are handed to the bridge.
     */
    public void setBridge(OpalBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * A null token-name array tells the helper that the error comes from the lexer.
     */
    public void reportError(RecognitionException e) {
        bridge.addErrorToList(RecognitionExceptionHelper.createOpalException(e, null));
    }
}

// header commands
Tokenize         : '%Tokenize' ;
InputField       : '%InputField' ;
InputFields      : '%InputFields' ;
OutputFields     : '%OutputFields' ;
IgnoreCase       : '%IgnoreCase' ;
Join             : '%Join' ;
None             : 'None' ;

// commands in rules
TokenCmd         : '@Token' ;
TableCmd         : '@Table' ;
CompoundTableCmd : '@CompoundTable' ;
RegExCmd         : '@RegEx' ;
ScoreCmd         : '@Score' ;
ClauseIDCmd      : '@RuleID' ;

// option words
OptionalOpt      : 'Optional' ;
IgnoreCaseOpt    : 'IgnoreCase' ;
NoIgnoreCaseOpt  : 'NoIgnoreCase' ;

T__47 : '(' ;
T__48 : ')' ;
T__49 : '*' ;
T__50 : '+' ;
T__51 : ',' ;
T__52 : '->' ;
T__53 : ';' ;
T__54 : '=' ;
T__55 : '?' ;
T__56 : '{' ;
T__57 : '|' ;
T__58 : '}' ;
T__59 : '\u00EF\u00BF\u00BD' ;

// <name>: the token's text is the bare name
VariableName     : '<' Name '>' { setText(getText().substring(1, getText().length() - 1)); } ;

fragment
Name             : ('a'..'z' | 'A'..'Z' | Digit | '_' | '.' | '-')+ ;

// "text" or 'text': the token's text is what stands between the quotes, escapes as written
QuotedStr        : ( '"' DoubleQuotedStrContents '"' | '\'' SingleQuotedStrContents '\'' )
                   { setText(getText().substring(1, getText().length() - 1)); } ;

fragment
DoubleQuotedStrContents : ( EscapeSequence | ~('\\' | '"') )* ;

fragment
SingleQuotedStrContents : ( EscapeSequence | ~('\\' | '\'') )* ;

fragment
EscapeSequence   : '\\' . ;

// [ ... ]: the token's text keeps its brackets
CharSet          : '[' CharSetContents ']' ;

fragment
CharSetContents  : ( PosixCharClass | EscapeSequence | ~('\\' | '[' | ']') )* ;

fragment
PosixCharClass   : '[:' PosixClassName ':]' ;

fragment
PosixClassName   : 'alpha' | 'digit' | 'alnum' | 'upper' | 'lower' | 'space' | 'blank'
                 | 'punct' | 'cntrl' | 'graph' | 'print' | 'xdigit' ;

Ordinal          : Digit+ ;

fragment
Digit            : '0'..'9' ;

WhiteSpace       : ( ' ' | '\t' | '\f' )+ { $channel = HIDDEN; } ;

EndOfLine        : ( '\r' | '\n' )+ { $channel = HIDDEN; } ;

Comment          : ( '//' ~('\r' | '\n')* | '/*' ( options { greedy = false; } : . )* '*/' ) { $channel = HIDDEN; } ;
