/*
 * Parses Opal pattern definitions from an ANTLR token stream by recursive descent and builds their
 * object model through an OpalBridge, which also collects every error it is given. contents() is
 * the entry point: it resets per-run state, parses an optional header of setting commands
 * (tokenize, input and output fields, ignore case, join), checks how often each occurred, then
 * parses one or more variable definitions made of clauses and expressions. Expressions are built
 * bottom-up: each parsed element is pushed onto definitionList, expression() pulls its own run of
 * elements into a list pushed onto expressionList, and clause() or or_expression() merge those
 * lists, so both fields act as stacks that nested groups empty before their parent continues.
 * setBridge must be called before contents(). Header state such as char mode, the join separator
 * and the ignore-case flag is read later by the rule-section methods, which works because
 * contents() always parses the header first.
 */
package com.g1.component.openparser.opal;

import com.g1.component.openparser.matcher.PatternDefinition;
import com.g1.component.openparser.opal.exceptions.OpalCompoundTableNotSupportedInCharMode;
import com.g1.component.openparser.opal.exceptions.OpalIgnoreCaseOccursException;
import com.g1.component.openparser.opal.exceptions.OpalInputFieldOccursException;
import com.g1.component.openparser.opal.exceptions.OpalJoinOccursException;
import com.g1.component.openparser.opal.exceptions.OpalMinMaxValueConflictException;
import com.g1.component.openparser.opal.exceptions.OpalOutputFieldsOccursException;
import com.g1.component.openparser.opal.exceptions.OpalRegExMustNotMatchEmptyException;
import com.g1.component.openparser.opal.exceptions.OpalTokenizeOccursException;
import com.g1.component.openparser.opal.exceptions.OpalValueOutOfRangeException;
import com.g1.component.openparser.opal.exceptions.RecognitionExceptionHelper;

import java.util.ArrayList;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.Parser;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;
import org.antlr.runtime.Token;
import org.antlr.runtime.TokenStream;

public class OpalParser extends Parser {

    /**
     * Display names indexed by token type, so tokenNames[t] names type t; setBridge hands this
     * array to the bridge and error contexts are built from it. Entries 47 to 58 are the quoted
     * punctuation that the rule methods match by bare number, for example 47 is '(', 48 is ')', 51
     * is ',' and 53 is ';'.
     */
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "CharClass", "CharEscape", "CharSet", "CharSetContents", "ClauseIDCmd", "Comment", "CompoundTableCmd", "ControlChar", "Digit", "DoubleQuotedStrContents", "EndOfLine", "EscapeSequence", "HexDigit", "HexEscape", "IgnoreCase", "IgnoreCaseOpt", "InputField", "InputFields", "Join", "LeadingOctalDigit", "Name", "NoIgnoreCaseOpt", "None", "OctalDigit", "OctalEscape", "OptionalOpt", "Ordinal", "OutputFields", "PosixCharClass", "PosixCharSet", "PosixClassName", "Punct", "QuotedStr", "RegExCmd", "RegExEscapeSequence", "ScoreCmd", "SingleQuotedStrContents", "TableCmd", "TokenCmd", "Tokenize", "UnicodeEscape", "VariableName", "WhiteSpace", "'('", "')'", "'*'", "'+'", "','", "'->'", "';'", "'='", "'?'", "'{'", "'|'", "'}'", "'\u00ef\u00bf\u00bd'"
    };
    /**
     * End of input uses the ANTLR runtime's type -1, which lies outside the tokenNames index
     * range.
     */
    public static final int EOF=-1;
    /**
     * Numeric types of the literal punctuation tokens; the rule methods test and match these
     * numbers directly, and tokenNames gives each one's text: 47 '(', 48 ')', 49 '*', 50 '+', 51
     * ',', 52 '->', 53 ';', 54 '=', 55 '?', 56 '{', 57 '|', 58 '}'.
     */
    public static final int T__47=47;
    public static final int T__48=48;
    public static final int T__49=49;
    public static final int T__50=50;
    public static final int T__51=51;
    public static final int T__52=52;
    public static final int T__53=53;
    public static final int T__54=54;
    public static final int T__55=55;
    public static final int T__56=56;
    public static final int T__57=57;
    public static final int T__58=58;
    public static final int T__59=59;
    /**
     * Named token types 4 to 46; each value equals the index of the same name in tokenNames, and
     * that correspondence is what lets error messages name the expected or found token.
     */
    public static final int CharClass=4;
    public static final int CharEscape=5;
    public static final int CharSet=6;
    public static final int CharSetContents=7;
    public static final int ClauseIDCmd=8;
    public static final int Comment=9;
    public static final int CompoundTableCmd=10;
    public static final int ControlChar=11;
    public static final int Digit=12;
    public static final int DoubleQuotedStrContents=13;
    public static final int EndOfLine=14;
    public static final int EscapeSequence=15;
    public static final int HexDigit=16;
    public static final int HexEscape=17;
    public static final int IgnoreCase=18;
    public static final int IgnoreCaseOpt=19;
    public static final int InputField=20;
    public static final int InputFields=21;
    public static final int Join=22;
    public static final int LeadingOctalDigit=23;
    public static final int Name=24;
    public static final int NoIgnoreCaseOpt=25;
    public static final int None=26;
    public static final int OctalDigit=27;
    public static final int OctalEscape=28;
    public static final int OptionalOpt=29;
    public static final int Ordinal=30;
    public static final int OutputFields=31;
    public static final int PosixCharClass=32;
    public static final int PosixCharSet=33;
    public static final int PosixClassName=34;
    public static final int Punct=35;
    public static final int QuotedStr=36;
    public static final int RegExCmd=37;
    public static final int RegExEscapeSequence=38;
    public static final int ScoreCmd=39;
    public static final int SingleQuotedStrContents=40;
    public static final int TableCmd=41;
    public static final int TokenCmd=42;
    public static final int Tokenize=43;
    public static final int UnicodeEscape=44;
    public static final int VariableName=45;
    public static final int WhiteSpace=46;

    // delegates
    public Parser[] getDelegates() {
        // No other parsers are composed into this one, so the delegate array is empty.
        return new Parser[] {};
    }

    /**
     * Starts from a fresh RecognizerSharedState, so the follow stack, error-recovery flag and
     * related bookkeeping begin empty; a bridge still has to be supplied through setBridge before
     * any rule is called.
     */
    public OpalParser(TokenStream input) {
        this(input, new RecognizerSharedState());
    }
    /**
     * Only the base recognizer is set up here; the header counters, flags and source location are
     * reset by contents() at the start of each parse rather than in the constructor.
     */
    public OpalParser(TokenStream input, RecognizerSharedState state) {
        super(input, state);

    }

    /**
     * The same array is handed to the bridge in setBridge and to RecognitionExceptionHelper in
     * reportError and the value checks, so token types in error reports appear by name.
     */
    public String[] getTokenNames() { return OpalParser.tokenNames; }
    /**
     * Only a path string describing the grammar; nothing in this class reads it.
     */
    public String getGrammarFileName() { return "com\\g1\\component\\openparser\\opal\\Opal.g"; }



    /**
     * Factory for every model object and sink for every error; the rule methods call it without a
     * null check, so setBridge must run before contents().
     */
    private OpalBridge bridge;

    /**
     * Stack of elements in parse order: expression_definition pushes each parsed element, and
     * expression() removes its own run starting at its first element, so after any expression
     * returns only elements of still-open enclosing expressions remain. Created on the first push.
     */
    private ArrayList<OpalExpression> definitionList;
    /**
     * Stack of element lists, one per parsed expression; clause() and or_expression() remove the
     * lists from their first one onward and merge them. Created on the first push in expression().
     */
    private ArrayList<ArrayList<OpalExpression>> expressionList;

    /**
     * Separator passed to the bridge and copied into each variable definition; null means neither
     * Tokenize nor Join has set one, which is how a Join placed before Tokenize keeps its value
     * instead of being replaced by a Tokenize default.
     */
    private String joinSeperator;
    /**
     * Set by Tokenize(None); every CompoundTable form checks it and reports an error, which relies
     * on the header being parsed before any rule.
     */
    private boolean isCharMode;

    /**
     * Occurrence counters for header commands, reset by contents() and judged in header():
     * InputField and InputFields together must occur exactly once, OutputFields exactly once, and
     * Tokenize, IgnoreCase and Join at most once each.
     */
    private int cInputFieldCmds;
    private int cOutputFieldsCmds;
    private int cTokenizeCmds;
    private int cIgnoreCaseCmds;
    private int cJoinCmds;

    /**
     * One location object created per contents() call and passed to each bridge factory method
     * that takes a location, so all objects built in one parse share it.
     */
    private SourceLocation sourceLocation;

    /**
     * Case setting given to RegEx commands that carry no case option; it starts as SET_FALSE and
     * becomes SET_TRUE once an IgnoreCase command is parsed, and since the header precedes all
     * rules, every such regex sees the final header value.
     */
    private PatternDefinition.GlobalFlag ignoreGlobalFlag = PatternDefinition.GlobalFlag.SET_FALSE;

    /**
     * Besides storing the bridge, this pushes the token names into it so the bridge can name
     * tokens itself; calling it after contents() has started would leave earlier rule code without
     * a bridge.
     */
    public void setBridge(OpalBridge bridge) {
        this.bridge = bridge;
        this.bridge.setTokenNames(getTokenNames());
    }

    /**
     * Replaces the base recognizer's error reporting: each RecognitionException is converted into
     * an Opal exception, using token names for its context, and appended to the bridge's list, so
     * syntax errors are collected next to the semantic errors the rule methods add directly.
     */
    public void reportError(RecognitionException e) {
        bridge.addErrorToList(RecognitionExceptionHelper.createOpalException(e, getTokenNames()));
    }

    // Moves the pending expression lists from 'start' onwards into one list,
    // separated by OR expressions when isOrList is set.
    private OpalExpressionList makeSingleExpressionList(ArrayList<OpalExpression> start, boolean isOrList,
                                                        SourceLocation sourceLocation) {

        // itemIndex only advances past lists that precede start; once a list has been moved, its
        // removal shifts the next list into the same index, so the loop keeps reading at that
        // index until the end.
        int itemIndex = 0;
        int itemsFound = 0;
        // started turns on through an identity comparison with start, not equals; if start is not
        // on the stack, for example null after a failed sub-parse, nothing is moved and an empty
        // OpalExpressionList is returned.
        boolean started = false;

        OpalExpressionList value = bridge.createExpressionList(sourceLocation);

        // Trace for expressionList [A, B, C] with start B: A is skipped (index becomes 1); B is
        // moved and removed, leaving [A, C]; C, now at index 1, is moved and removed, leaving [A].
        // The result is B, OR, C when isOrList is set, otherwise B then C.
        while (itemIndex < expressionList.size()) {
            ArrayList<OpalExpression> childList = expressionList.get(itemIndex);
            if (!started)
                started = (childList == start);
            if (started) {
                itemsFound++;
                // The OR marker is added only between lists, since itemsFound > 1 skips the first;
                // n merged lists therefore carry n-1 OR expressions.
                if (isOrList && (itemsFound > 1))
                    value.add(bridge.createOrExpression(sourceLocation));
                value.addAll(childList);
                // Removing the moved list keeps expressionList holding only lists of still-open
                // expressions; a list left behind would be merged a second time by the enclosing
                // clause or group.
                expressionList.remove(childList);
            }
            else
                itemIndex++;
        }
        return value;
    }

    // Moves the pending definitions from 'start' onwards into a new list.
    private ArrayList<OpalExpression> pullFromDefinitionList(OpalExpression start) {
        // Same stack walk as makeSingleExpressionList but over single elements: elements before
        // start stay for enclosing expressions, and start plus everything after it move in order
        // into newList. Example: definitionList [g, a, b] with start a returns [a, b] and leaves
        // [g].
        int itemIndex = 0;
        boolean started = false;
        ArrayList<OpalExpression> newList = new ArrayList<OpalExpression>();
        while (itemIndex < definitionList.size())  {
            OpalExpression item = definitionList.get(itemIndex);
            // Identity comparison again; with start missing from the list, the result is empty and
            // definitionList is left unchanged.
            if (!started)
                started = (item == start);
            if (started) {
                newList.add(item);
                // The removal shifts the next element into itemIndex, which is why the index is
                // not advanced on this branch.
                definitionList.remove(item);
            }
            else
                itemIndex++;
        }
        return newList;
    }



    // $ANTLR start "contents"
    // contents : header ruleSection ;
    public final void contents() throws RecognitionException {
        // Counters, flags, separator and location are reset on every call, so a parser reused for
        // another input does not carry over the previous header's counts or settings; the two
        // element stacks are not reset here.
        cInputFieldCmds = 0;
        cOutputFieldsCmds = 0;
        cTokenizeCmds = 0;
        cIgnoreCaseCmds = 0;
        cJoinCmds = 0;
        // Plain regexes default to case-sensitive matching until an IgnoreCase command flips this
        // flag.
        ignoreGlobalFlag = PatternDefinition.GlobalFlag.SET_FALSE;
        // null marks the separator as unset so that the first Tokenize or Join decides it.
        joinSeperator = null;
        isCharMode = false;
        // A new location for this parse; every object the bridge creates during it receives this
        // instance.
        sourceLocation = new SourceLocation();
        try {

            try {
                // pushFollow records the follow set used for error recovery inside header(); the
                // state._fsp-- after the call pops it again, and every nested rule call in this
                // class keeps that push and pop paired.
                pushFollow(FOLLOW_header_in_contents67);
                header();

                state._fsp--;

                pushFollow(FOLLOW_ruleSection_in_contents69);
                ruleSection();

                state._fsp--;

            }
            catch (RecognitionException re) {
                // Most inner rules catch only NullPointerException, so recognition errors such as
                // a missing variable definition travel up to here, where they are reported to the
                // bridge and the input is resynchronised; contents() itself returns normally in
                // that case.
                reportError(re);recover(input,re);
            }

        }
        finally {
        }

        return ;
    }

    // $ANTLR start "header"
    // header : ( headerSection )? ;
    public final void header() throws RecognitionException {
        try {

            try {
                // The header is optional: alt1 becomes 1 only when the first token is one of the
                // six header keywords; any other token, such as a VariableName, skips straight to
                // the count checks.
                int alt1=2;
                switch ( input.LA(1) ) {
                    case Tokenize:
                    case IgnoreCase:
                    case OutputFields:
                    case Join:
                    case InputField:
                    case InputFields:
                    {
                    alt1=1;
                    }
                    break;
                }

                switch (alt1) {
                    case 1 :
                        pushFollow(FOLLOW_headerSection_in_header94);
                        headerSection();

                        state._fsp--;


                        break;

                }


                // The count checks run even when no header was present, so an input without one
                // gets both an input-field and an output-fields occurrence error, each for a count
                // of 0. They are skipped for partial parses and whenever errors are already
                // recorded, which also skips the Tokenize default below.
                if ((!bridge.isPartial()) && (!bridge.hasExceptions())) {
                    // InputField and InputFields share this counter, so using one of each gives a
                    // count of 2 and an OpalInputFieldOccursException just as two InputField
                    // commands would.
                    if (cInputFieldCmds != 1)
                        bridge.addErrorToList(new OpalInputFieldOccursException(cInputFieldCmds));
                    if (cOutputFieldsCmds != 1)
                        bridge.addErrorToList(new OpalOutputFieldsOccursException(cOutputFieldsCmds));
                    // With no Tokenize command the bridge gets a whitespace character set and an
                    // empty retain set, and the separator becomes a single space unless a Join
                    // already set one; Tokenize counts above one are reported instead.
                    if (cTokenizeCmds == 0) {
                        bridge.setTokenize("[\\s]", "" );
                        if (joinSeperator == null) {
                            joinSeperator = " ";
                            bridge.setSeperator(joinSeperator);
                        }
                    }
                    else if (cTokenizeCmds > 1)
                        bridge.addErrorToList(new OpalTokenizeOccursException(cTokenizeCmds));

                    // IgnoreCase and Join may be absent; only repeats are errors, e.g. two Join
                    // commands produce OpalJoinOccursException with count 2.
                    if (cIgnoreCaseCmds > 1)
                        bridge.addErrorToList(new OpalIgnoreCaseOccursException(cIgnoreCaseCmds));
                    if (cJoinCmds > 1)
                        bridge.addErrorToList(new OpalJoinOccursException(cJoinCmds));
                }


            }
            catch (RecognitionException re) {
                // A recognition error while parsing the header is reported and recovered from
                // here; the count checks above are skipped in that case because the exception
                // jumps past them.
                reportError(re);recover(input,re);
            }
            finally {
            }
            return ;
        } finally {
        }
    }

    // $ANTLR start "headerSection"
    // headerSection : ( tokenizeCommand ( headerSection )? | inputCommand ( headerSection )? | outputFieldsCommand ( headerSection )? | ignoreCaseCommand ( headerSection )? | joinCommand ( headerSection )? );
    public final void headerSection() throws RecognitionException {
        try {

            try {
                // Each header command is chosen by its first token, with InputField and
                // InputFields both leading to inputCommand; any other token raises
                // NoViableAltException, which this method's handler reports.
                int alt7=5;
                switch ( input.LA(1) ) {
                case Tokenize:
                    {
                    alt7=1;
                    }
                    break;
                case InputField:
                case InputFields:
                    {
                    alt7=2;
                    }
                    break;
                case OutputFields:
                    {
                    alt7=3;
                    }
                    break;
                case IgnoreCase:
                    {
                    alt7=4;
                    }
                    break;
                case Join:
                    {
                    alt7=5;
                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 7, 0, input);

                    throw nvae;

                }

                switch (alt7) {
                    case 1 :
                        pushFollow(FOLLOW_tokenizeCommand_in_headerSection119);
                        tokenizeCommand();

                        state._fsp--;


                        // After any header command, parsing continues recursively while the next
                        // token is another header keyword, so commands may come in any order and
                        // may repeat; repeats are only counted here and judged later in header().
                        int alt2=2;
                        switch ( input.LA(1) ) {
                        case Tokenize:
                        case InputField:
                        case InputFields:
                        case Join:
                        case IgnoreCase:
                        case OutputFields:
                            {
                            alt2=1;
                            }
                            break;
                        }

                        switch (alt2) {
                            case 1 :
                                pushFollow(FOLLOW_headerSection_in_headerSection121);
                                headerSection();

                                state._fsp--;

                                break;

                        }


                        break;

                    case 2 :
                        pushFollow(FOLLOW_inputCommand_in_headerSection144);
                        inputCommand();

                        state._fsp--;


                        // Same continuation test as after Tokenize; each further header command
                        // adds one level of recursion to headerSection.
                        int alt3=2;
                        switch ( input.LA(1) ) {
                        case Tokenize:
                        case InputField:
                        case InputFields:
                        case Join:
                        case IgnoreCase:
                        case OutputFields:
                            {
                            alt3=1;
                            }
                            break;
                        }

                        switch (alt3) {
                            case 1 :
                                pushFollow(FOLLOW_headerSection_in_headerSection147);
                                headerSection();

                                state._fsp--;

                                break;

                        }


                        break;

                    case 3 :
                        pushFollow(FOLLOW_outputFieldsCommand_in_headerSection170);
                        outputFieldsCommand();

                        state._fsp--;


                        int alt4=2;
                        switch ( input.LA(1) ) {
                        case Tokenize:
                        case InputField:
                        case InputFields:
                        case Join:
                        case IgnoreCase:
                        case OutputFields:
                            {
                            alt4=1;
                            }
                            break;
                        }

                        switch (alt4) {
                            case 1 :
                                pushFollow(FOLLOW_headerSection_in_headerSection173);
                                headerSection();

                                state._fsp--;

                                break;

                        }


                        break;

                    case 4 :
                        pushFollow(FOLLOW_ignoreCaseCommand_in_headerSection196);
                        ignoreCaseCommand();

                        state._fsp--;


                        int alt5=2;
                        switch ( input.LA(1) ) {
                        case Tokenize:
                        case InputField:
                        case InputFields:
                        case Join:
                        case IgnoreCase:
                        case OutputFields:
                            {
                            alt5=1;
                            }
                            break;
                        }

                        switch (alt5) {
                            case 1 :
                                pushFollow(FOLLOW_headerSection_in_headerSection199);
                                headerSection();

                                state._fsp--;

                                break;

                        }


                        break;

                    case 5 :
                        pushFollow(FOLLOW_joinCommand_in_headerSection222);
                        joinCommand();

                        state._fsp--;


                        int alt6=2;
                        switch ( input.LA(1) ) {
                        case Tokenize:
                        case InputField:
                        case InputFields:
                        case Join:
                        case IgnoreCase:
                        case OutputFields:
                            {
                            alt6=1;
                            }
                            break;
                        }

                        switch (alt6) {
                            case 1 :
                                pushFollow(FOLLOW_headerSection_in_headerSection225);
                                headerSection();

                                state._fsp--;

                                break;

                        }


                        break;

                }
            }
            catch (RecognitionException re) {
                // Errors inside a header command end this headerSection call after being reported;
                // header() then runs its count checks with the counts reached so far, unless the
                // bridge now reports exceptions.
                reportError(re);recover(input,re);
            }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "headerSection"



    // $ANTLR start "tokenizeCommand"
    // tokenizeCommand : ( Tokenize '(' set= tokenizeParam ')' ( ';' )+ | Tokenize '(' None ')' ( ';' )+ | Tokenize '(' set= tokenizeParam ',' retain= tokenizeParam ')' ( ';' )+ );
    public final void tokenizeCommand() throws RecognitionException {
        // set and retain hold CharSet texts returned by tokenizeParam; both stay null in the
        // Tokenize(None) form.
        String set = null;
        String retain = null;

        try {

            try {
                // Choosing among the three Tokenize forms needs four tokens of lookahead:
                // Tokenize, '(', then CharSet or None, and after a CharSet either ')' for the
                // single-set form or ',' for the set-plus-retain form. Example: Tokenize ( CharSet
                // , CharSet ) gives alt11 = 3.
                int alt11=3;
                switch ( input.LA(1) ) {
                case Tokenize:
                    {
                    switch ( input.LA(2) ) {
                    case 47:
                        {
                        switch ( input.LA(3) ) {
                        case CharSet:
                            {
                            switch ( input.LA(4) ) {
                            case 48:
                                {
                                alt11=1;
                                }
                                break;
                            case 51:
                                {
                                alt11=3;
                                }
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 11, 4, input);

                                throw nvae;

                            }

                            }
                            break;
                        case None:
                            {
                            alt11=2;
                            }
                            break;
                        default:
                            NoViableAltException nvae =
                                    new NoViableAltException("", 11, 2, input);

                            throw nvae;

                        }

                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 11, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 11, 0, input);

                    throw nvae;

                }

                // Any token sequence not matching the lookahead above has already thrown
                // NoViableAltException; this method does not catch it, so it reaches
                // headerSection's handler.
                switch (alt11) {
                    case 1 :
                        match(input,Tokenize,FOLLOW_Tokenize_in_tokenizeCommand267);
                        match(input,47,FOLLOW_47_in_tokenizeCommand269);
                        pushFollow(FOLLOW_tokenizeParam_in_tokenizeCommand273);
                        set=tokenizeParam();

                        state._fsp--;


                        match(input,48,FOLLOW_48_in_tokenizeCommand275);
                        // The ( ';' )+ loop requires at least one semicolon and accepts any number
                        // more: cnt8 counts them, and if none is present an EarlyExitException is
                        // thrown and left for headerSection to report.
                        int cnt8=0;
                        loop8:
                        do {
                            int alt8=2;
                            switch ( input.LA(1) ) {
                            case 53:
                                {
                                alt8=1;
                                }
                                break;

                            }

                            switch (alt8) {
                        	case 1 :
                        	    match(input,53,FOLLOW_53_in_tokenizeCommand277);

                        	    break;

                        	default:
                        	    // Reached when the next token is not ';'; with one or more
                        	    // semicolons already counted, the loop simply ends.
                        	    if ( cnt8 >= 1 ) break loop8;
                                    EarlyExitException eee =
                                        new EarlyExitException(8, input);
                                    throw eee;
                            }
                            cnt8++;
                        } while (true);


                                        // The character set is passed with an empty retain string;
                                        // the space separator is applied only if joinSeperator is
                                        // still null, so a Join parsed earlier keeps its text.
                                        bridge.setTokenize(set, "" );
                                        if (joinSeperator == null)
                                        {
                                            joinSeperator = " ";
                                            bridge.setSeperator(joinSeperator);
                                        }
                                        // Counted even if the bridge call failed silently, so
                                        // header() sees every Tokenize form the same way.
                                        cTokenizeCmds++;

                        break;
                    case 2 :
                        match(input,Tokenize,FOLLOW_Tokenize_in_tokenizeCommand306);
                        match(input,47,FOLLOW_47_in_tokenizeCommand308);
                        match(input,None,FOLLOW_None_in_tokenizeCommand310);
                        match(input,48,FOLLOW_48_in_tokenizeCommand312);
                        int cnt9=0;
                        loop9:
                        do {
                            int alt9=2;
                            switch ( input.LA(1) ) {
                            case 53:
                                {
                                alt9=1;
                                }
                                break;

                            }

                            switch (alt9) {
                        	case 1 :
                        	    match(input,53,FOLLOW_53_in_tokenizeCommand314);

                        	    break;

                        	default:
                        	    if ( cnt9 >= 1 ) break loop9;
                                    EarlyExitException eee =
                                        new EarlyExitException(9, input);
                                    throw eee;
                            }
                            cnt9++;
                        } while (true);


                                        // Tokenize(None) passes null for both sets; the default
                                        // separator is the empty string, so joined tokens have
                                        // nothing between them, unless a Join came first.
                                        bridge.setTokenize(null, null );
                                        if (joinSeperator == null)
                                        {
                                            joinSeperator = "";
                                            bridge.setSeperator(joinSeperator);
                                        }
                                        cTokenizeCmds++;
                                        // Char mode makes every later CompoundTable command report
                                        // OpalCompoundTableNotSupportedInCharMode.
                                        isCharMode = true;

                        break;
                    case 3 :
                        match(input,Tokenize,FOLLOW_Tokenize_in_tokenizeCommand343);
                        match(input,47,FOLLOW_47_in_tokenizeCommand345);
                        pushFollow(FOLLOW_tokenizeParam_in_tokenizeCommand349);
                        set=tokenizeParam();

                        state._fsp--;


                        match(input,51,FOLLOW_51_in_tokenizeCommand351);
                        pushFollow(FOLLOW_tokenizeParam_in_tokenizeCommand355);
                        retain=tokenizeParam();

                        state._fsp--;


                        match(input,48,FOLLOW_48_in_tokenizeCommand357);
                        int cnt10=0;
                        loop10:
                        do {
                            int alt10=2;
                            switch ( input.LA(1) ) {
                            case 53:
                                {
                                alt10=1;
                                }
                                break;

                            }

                            switch (alt10) {
                        	case 1 :
                        	    match(input,53,FOLLOW_53_in_tokenizeCommand359);

                        	    break;

                        	default:
                        	    if ( cnt10 >= 1 ) break loop10;
                                    EarlyExitException eee =
                                        new EarlyExitException(10, input);
                                    throw eee;
                            }
                            cnt10++;
                        } while (true);


                                        // Both character-set texts are passed as parsed, and the
                                        // separator default is the same single space as in the
                                        // single-set form.
                                        bridge.setTokenize(set,retain);
                                        if (joinSeperator == null)
                                        {
                                            joinSeperator = " ";
                                            bridge.setSeperator(joinSeperator);
                                        }
                                        cTokenizeCmds++;

                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'tokenizeCommand': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }

    // $ANTLR start "tokenizeParam"
    // tokenizeParam returns [String value] : charSet= CharSet ;
    public final String tokenizeParam() throws RecognitionException {
        // Returns the text of the single CharSet token; a missing CharSet produces a
        // RecognitionException that goes to the caller, and the value stays null.
        String value = null;

        Token charSet=null;

         value = null; 
        try {

            try {
                charSet=(Token)match(input,CharSet,FOLLOW_CharSet_in_tokenizeParam421);

                                value = charSet.getText();
                             

            }
            catch (NullPointerException e) { System.out.println("Error in 'tokenizeParam': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "tokenizeParam"



    // $ANTLR start "joinCommand"
    // joinCommand : Join '(' separatorToken= QuotedStr ')' ( ';' )+ ;
    public final void joinCommand() throws RecognitionException {
        Token separatorToken=null;

        try {

            try {
                // The separator comes from the QuotedStr token's text exactly as the lexer
                // produced it.
                match(input,Join,FOLLOW_Join_in_joinCommand477);
                match(input,47,FOLLOW_47_in_joinCommand479);
                separatorToken=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_joinCommand483);
                match(input,48,FOLLOW_48_in_joinCommand485);
                // At least one terminating semicolon is required; more are skipped.
                int cnt12=0;
                loop12:
                do {
                    int alt12=2;
                    switch ( input.LA(1) ) {
                    case 53:
                        {
                        alt12=1;
                        }
                        break;

                    }

                    switch (alt12) {
                	case 1 :
                	    match(input,53,FOLLOW_53_in_joinCommand487);

                	    break;

                	default:
                	    if ( cnt12 >= 1 ) break loop12;
                            EarlyExitException eee =
                                new EarlyExitException(12, input);
                            throw eee;
                    }
                    cnt12++;
                } while (true);



                                // Join always overwrites the separator, while Tokenize only fills
                                // it in when still null, so the Join text wins in either order;
                                // for example Join then Tokenize(None) keeps the Join text instead
                                // of the empty default.
                                joinSeperator = separatorToken.getText();
                                bridge.setSeperator(joinSeperator);
                                // A second Join is counted here and reported by header(); the text
                                // kept is from the last Join parsed.
                                cJoinCmds++;


            }
            catch (NullPointerException e) { System.out.println("Error in 'joinCommand': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "joinCommand"



    // $ANTLR start "inputCommand"
    // inputCommand : ( inputFieldsCommand | inputFieldCommand );
    public final void inputCommand() throws RecognitionException {
        try {

            try {
                // One token decides the form: InputFields leads to the list form and InputField to
                // the single-name form.
                int alt13=2;
                switch ( input.LA(1) ) {
                case InputFields:
                    {
                    alt13=1;
                    }
                    break;
                case InputField:
                    {
                    alt13=2;
                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 13, 0, input);

                    throw nvae;

                }

                switch (alt13) {
                    case 1 :
                        pushFollow(FOLLOW_inputFieldsCommand_in_inputCommand530);
                        inputFieldsCommand();

                        state._fsp--;


                        break;
                    case 2 :
                        pushFollow(FOLLOW_inputFieldCommand_in_inputCommand534);
                        inputFieldCommand();

                        state._fsp--;


                        break;

                }
            }
            catch (RecognitionException re) {
                // Errors in either input-field form are reported and recovered here, so
                // headerSection can carry on with the next command.
                reportError(re);recover(input,re);
            }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "inputCommand"



    // $ANTLR start "inputFieldsCommand"
    // inputFieldsCommand : InputFields '(' inputFieldNameList ')' ( ';' )+ ;
    public final void inputFieldsCommand() throws RecognitionException {
        try {

            try {
                match(input,InputFields,FOLLOW_InputFields_in_inputFieldsCommand561);
                match(input,47,FOLLOW_47_in_inputFieldsCommand563);
                pushFollow(FOLLOW_inputFieldNameList_in_inputFieldsCommand565);
                // Each name in the list is sent to the bridge with addInputField as it is parsed,
                // in source order.
                inputFieldNameList();

                state._fsp--;


                match(input,48,FOLLOW_48_in_inputFieldsCommand567);
                int cnt14=0;
                loop14:
                do {
                    int alt14=2;
                    switch ( input.LA(1) ) {
                    case 53:
                        {
                        alt14=1;
                        }
                        break;

                    }

                    switch (alt14) {
                	case 1 :
                	    match(input,53,FOLLOW_53_in_inputFieldsCommand569);

                	    break;

                	default:
                	    if ( cnt14 >= 1 ) break loop14;
                            EarlyExitException eee =
                                new EarlyExitException(14, input);
                            throw eee;
                    }
                    cnt14++;
                } while (true);


                                // Counted in the same counter as InputField, so header() treats
                                // the two forms as interchangeable for the once-only rule.
                                cInputFieldCmds++;
                                // Marks the multi-field form for the bridge; the single-name form
                                // does not call this.
                                bridge.setMultipleInputFields(true);

            }
            catch (NullPointerException e) { System.out.println("Error in 'inputFieldsCommands': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "inputFieldsCommand"



    // $ANTLR start "inputFieldCommand"
    // inputFieldCommand : InputField '(' inputFieldName ')' ( ';' )+ ;
    public final void inputFieldCommand() throws RecognitionException {
        try {

            try {
                match(input,InputField,FOLLOW_InputField_in_inputFieldCommand634);
                match(input,47,FOLLOW_47_in_inputFieldCommand636);
                pushFollow(FOLLOW_inputFieldName_in_inputFieldCommand640);
                // The one name is stored with setInputField rather than appended.
                inputFieldName();

                state._fsp--;


                match(input,48,FOLLOW_48_in_inputFieldCommand642);
                int cnt15=0;
                loop15:
                do {
                    int alt15=2;
                    switch ( input.LA(1) ) {
                    case 53:
                        {
                        alt15=1;
                        }
                        break;

                    }

                    switch (alt15) {
                	case 1 :
                	    match(input,53,FOLLOW_53_in_inputFieldCommand644);

                	    break;

                	default:
                	    if ( cnt15 >= 1 ) break loop15;
                            EarlyExitException eee =
                                new EarlyExitException(15, input);
                            throw eee;
                    }
                    cnt15++;
                } while (true);


                                // Only the shared input-field counter changes here; the
                                // multiple-fields flag is left untouched.
                                cInputFieldCmds++;

            }
            catch (NullPointerException e) { System.out.println("Error in 'inputFieldCommand': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "inputFieldCommand"



    // $ANTLR start "outputFieldsCommand"
    // outputFieldsCommand : OutputFields '(' outputFieldNameList ')' ( ';' )+ ;
    public final void outputFieldsCommand() throws RecognitionException {
        try {

            try {
                match(input,OutputFields,FOLLOW_OutputFields_in_outputFieldsCommand700);
                match(input,47,FOLLOW_47_in_outputFieldsCommand702);
                pushFollow(FOLLOW_outputFieldNameList_in_outputFieldsCommand704);
                // Each output name, plain or mapped, reaches the bridge through setOutputField as
                // outputFieldNameList walks the list.
                outputFieldNameList();

                state._fsp--;


                match(input,48,FOLLOW_48_in_outputFieldsCommand706);
                int cnt16=0;
                loop16:
                do {
                    int alt16=2;
                    switch ( input.LA(1) ) {
                    case 53:
                        {
                        alt16=1;
                        }
                        break;

                    }

                    switch (alt16) {
                	case 1 :
                	    match(input,53,FOLLOW_53_in_outputFieldsCommand708);

                	    break;

                	default:
                	    if ( cnt16 >= 1 ) break loop16;
                            EarlyExitException eee =
                                new EarlyExitException(16, input);
                            throw eee;
                    }
                    cnt16++;
                } while (true);


                                // More than one OutputFields command, or none, is reported by
                                // header().
                                cOutputFieldsCmds++;

            }
            catch (NullPointerException e) { System.out.println("Error in 'outputFieldsCommand': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "outputFieldsCommand"



    // $ANTLR start "ignoreCaseCommand"
    // ignoreCaseCommand : IgnoreCase ( ';' )+ ;
    public final void ignoreCaseCommand() throws RecognitionException {
        try {

            try {
                match(input,IgnoreCase,FOLLOW_IgnoreCase_in_ignoreCaseCommand764);
                // IgnoreCase takes no arguments, but still needs at least one semicolon.
                int cnt17=0;
                loop17:
                do {
                    int alt17=2;
                    switch ( input.LA(1) ) {
                    case 53:
                        {
                        alt17=1;
                        }
                        break;

                    }

                    switch (alt17) {
                	case 1 :
                	    match(input,53,FOLLOW_53_in_ignoreCaseCommand766);

                	    break;

                	default:
                	    if ( cnt17 >= 1 ) break loop17;
                            EarlyExitException eee =
                                new EarlyExitException(17, input);
                            throw eee;
                    }
                    cnt17++;
                } while (true);


                                cIgnoreCaseCmds++;
                                // Switches the case flag for RegEx commands without their own case
                                // option; regexes with IgnoreCaseOpt or NoIgnoreCaseOpt ignore
                                // this flag.
                                ignoreGlobalFlag = PatternDefinition.GlobalFlag.SET_TRUE;

            }
            catch (NullPointerException e) { System.out.println("Error in 'ignoreCaseCommand': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "ignoreCaseCommand"



    // $ANTLR start "inputFieldName"
    // inputFieldName : fieldName= QuotedStr ;
    public final void inputFieldName() throws RecognitionException {
        Token fieldName=null;

        try {

            try {
                fieldName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_inputFieldName826);
                // Passes the QuotedStr text unchanged to the bridge as the single input field.
                bridge.setInputField(fieldName.getText());
            }
            catch (NullPointerException e) { System.out.println("Error in 'inputFieldName': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "inputFieldName"



    // $ANTLR start "inputFieldsName"
    // inputFieldsName : fieldName= QuotedStr ;
    public final void inputFieldsName() throws RecognitionException {
        Token fieldName=null;

        try {

            try {
                fieldName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_inputFieldsName885);
                // Appends one name; inputFieldNameList calls this once per list entry in source
                // order.
                bridge.addInputField(fieldName.getText());
            }
            catch (NullPointerException e) { System.out.println("Error in 'inputFieldsName': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "inputFieldsName"



    // $ANTLR start "outputFieldName"
    // outputFieldName : (fieldName= QuotedStr | fieldName= QuotedStr '->' mappedName= QuotedStr );
    public final void outputFieldName() throws RecognitionException {
        Token fieldName=null;
        Token mappedName=null;

        try {

            try {
                // LA(2) decides the form: after the name, ',' or ')' means a plain name and '->'
                // means a mapped pair; anything else raises NoViableAltException for the caller.
                int alt18=2;
                switch ( input.LA(1) ) {
                case QuotedStr:
                    {
                    switch ( input.LA(2) ) {
                    case 51:
                    case 48:
                        {
                        alt18=1;
                        }
                        break;
                    case 52:
                        {
                        alt18=2;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 18, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 18, 0, input);

                    throw nvae;

                }

                switch (alt18) {
                    case 1 :
                        fieldName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_outputFieldName948);
                        // A plain name is passed with a null mapping.
                        bridge.setOutputField(fieldName.getText(),null);
                        break;
                    case 2 :
                        fieldName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_outputFieldName978);
                        match(input,52,FOLLOW_52_in_outputFieldName980);
                        mappedName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_outputFieldName984);
                        // For a mapped pair written A -> B, the arguments are reversed: B goes
                        // first and A second, so the name after the arrow is the first argument.
                        bridge.setOutputField(mappedName.getText(), fieldName.getText());
                        break;

                }

            }
            catch (NullPointerException e) { System.out.println("Error in 'outputFieldName': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "outputFieldName"



    // $ANTLR start "inputFieldNameList"
    // inputFieldNameList : ( inputFieldsName | inputFieldsName ',' inputFieldNameList );
    public final void inputFieldNameList() throws RecognitionException {
        try {

            try {
                // LA(2) decides whether the list ends: ')' ends it after this name, ',' means
                // another name follows and the rule recurses. A three-name list therefore recurses
                // twice and calls addInputField three times in order.
                int alt19=2;
                switch ( input.LA(1) ) {
                case QuotedStr:
                    {
                    switch ( input.LA(2) ) {
                    case 48:
                        {
                        alt19=1;
                        }
                        break;
                    case 51:
                        {
                        alt19=2;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 19, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 19, 0, input);

                    throw nvae;

                }

                switch (alt19) {
                    case 1 :
                        pushFollow(FOLLOW_inputFieldsName_in_inputFieldNameList1026);
                        inputFieldsName();

                        state._fsp--;


                        break;
                    case 2 :
                        pushFollow(FOLLOW_inputFieldsName_in_inputFieldNameList1032);
                        inputFieldsName();

                        state._fsp--;


                        match(input,51,FOLLOW_51_in_inputFieldNameList1034);
                        pushFollow(FOLLOW_inputFieldNameList_in_inputFieldNameList1036);
                        inputFieldNameList();

                        state._fsp--;


                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'inpuFieldNameList': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "inputFieldNameList"



    // $ANTLR start "outputFieldNameList"
    // outputFieldNameList : ( outputFieldName | outputFieldName ',' outputFieldNameList );
    public final void outputFieldNameList() throws RecognitionException {
        try {

            try {
                // A mapped entry spans three tokens, so when LA(2) is '->' the decision has to
                // look at LA(4): ')' ends the list and ',' continues it. For a plain entry, LA(2)
                // alone decides. Example: Name -> Name , Name gives alt20 = 2.
                int alt20=2;
                switch ( input.LA(1) ) {
                case QuotedStr:
                    {
                    switch ( input.LA(2) ) {
                    case 52:
                        {
                        switch ( input.LA(3) ) {
                        case QuotedStr:
                            {
                            switch ( input.LA(4) ) {
                            case 48:
                                {
                                alt20=1;
                                }
                                break;
                            case 51:
                                {
                                alt20=2;
                                }
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 20, 5, input);

                                throw nvae;

                            }

                            }
                            break;
                        default:
                            NoViableAltException nvae =
                                    new NoViableAltException("", 20, 2, input);

                            throw nvae;

                        }

                        }
                        break;
                    case 48:
                        {
                        alt20=1;
                        }
                        break;
                    case 51:
                        {
                        alt20=2;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 20, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 20, 0, input);

                    throw nvae;

                }

                switch (alt20) {
                    case 1 :
                        pushFollow(FOLLOW_outputFieldName_in_outputFieldNameList1077);
                        outputFieldName();

                        state._fsp--;


                        break;
                    case 2 :
                        pushFollow(FOLLOW_outputFieldName_in_outputFieldNameList1095);
                        outputFieldName();

                        state._fsp--;


                        // The comma is matched before recursing, so a trailing comma before ')'
                        // fails in the recursive call's lookahead.
                        match(input,51,FOLLOW_51_in_outputFieldNameList1097);
                        pushFollow(FOLLOW_outputFieldNameList_in_outputFieldNameList1099);
                        outputFieldNameList();

                        state._fsp--;


                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'outputFieldNameList': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "outputFieldNameList"



    // $ANTLR start "ruleSection"
    // ruleSection : ( variableDefinition )+ ;
    public final void ruleSection() throws RecognitionException {
        try {

            try {
                // Definitions are parsed while the next token is a VariableName; at least one is
                // required, and with none the EarlyExitException travels up to contents(), which
                // reports it.
                int cnt21=0;
                loop21:
                do {
                    int alt21=2;
                    switch ( input.LA(1) ) {
                    case VariableName:
                        {
                        alt21=1;
                        }
                        break;

                    }

                    switch (alt21) {
                	case 1 :
                	    pushFollow(FOLLOW_variableDefinition_in_ruleSection1152);
                	    variableDefinition();

                	    state._fsp--;


                	    break;

                	default:
                	    if ( cnt21 >= 1 ) break loop21;
                            EarlyExitException eee =
                                new EarlyExitException(21, input);
                            throw eee;
                    }
                    cnt21++;
                } while (true);



            }
            catch (NullPointerException e) { System.out.println("Error in 'ruleSection': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "ruleSection"



    // $ANTLR start "variableDefinition"
    // variableDefinition : VariableName '=' firstClause= clause (anotherClauseList= anotherClause )? ( ';' )+ ;
    public final void variableDefinition() throws RecognitionException {
        Token varNameToken=null;
        OpalRuleList anotherClauseList = null;

        OpalRule firstClause = null;


        try {

            try {
                // The name token is kept so its text can name the variable once all clauses are
                // parsed.
                varNameToken=(Token)match(input,VariableName,FOLLOW_VariableName_in_variableDefinition1198);
                match(input,54,FOLLOW_54_in_variableDefinition1200);
                pushFollow(FOLLOW_clause_in_variableDefinition1202);
                firstClause=clause();

                state._fsp--;


                // Further clauses start with token 57 ('|') or token 59; anotherClause returns
                // them as one rule list in source order.
                int alt22=2;
                switch ( input.LA(1) ) {
                case 57:
                case 59:
                    {
                    alt22=1;
                    }
                    break;
                }

                switch (alt22) {
                    case 1 :
                        pushFollow(FOLLOW_anotherClause_in_variableDefinition1204);
                        anotherClauseList=anotherClause();

                        state._fsp--;


                        break;

                }


                // At least one semicolon closes the definition; extra ones are skipped.
                int cnt23=0;
                loop23:
                do {
                    int alt23=2;
                    switch ( input.LA(1) ) {
                    case 53:
                        {
                        alt23=1;
                        }
                        break;

                    }

                    switch (alt23) {
                	case 1 :
                	    match(input,53,FOLLOW_53_in_variableDefinition1207);

                	    break;

                	default:
                	    if ( cnt23 >= 1 ) break loop23;
                            EarlyExitException eee =
                                new EarlyExitException(23, input);
                            throw eee;
                    }
                    cnt23++;
                } while (true);




                                // The definition is only assembled after the whole line has
                                // parsed, so a definition whose closing semicolon is missing never
                                // reaches defineVariable.
                                OpalVariableDefinition varDefinition = bridge.createVariable(sourceLocation);
                                varDefinition.setName(varNameToken.getText());

                                OpalRuleList ruleList;
                                // With alternatives, their list is reused and the first clause is
                                // put in front; without them a new one-element list is made.
                                if (anotherClauseList != null)
                                    ruleList = anotherClauseList;
                                else
                                    ruleList = bridge.createRuleList(sourceLocation);
                                // Inserting at index 0 keeps source order. Example: x = a | b | c
                                // gives [b, c] from anotherClause, then [a, b, c] here.
                                ruleList.add(0, firstClause);

                                    // The separator is copied at definition time, after the whole
                                    // header; it is null only when no Tokenize or Join set it and
                                    // header() skipped its defaults because of a partial parse or
                                    // earlier errors.
                                    varDefinition.setSeperator(joinSeperator);
                                varDefinition.setRules(ruleList);

                                // Hands the finished definition to the bridge; nothing else in
                                // this class keeps a reference to it.
                                bridge.defineVariable(varDefinition);
                             

            }
            catch (NullPointerException e) { System.out.println("Error in 'variableDefinition': [" + e.toString() + "]"); }
            finally {
            }
            return ;
        } finally {
        }
    }
    // $ANTLR end "variableDefinition"



    // $ANTLR start "anotherClause"
    // anotherClause returns [OpalRuleList value] : ( '|' | T__59 ) nextClauseRule= clause (nextClause= anotherClause )? ;
    public final OpalRuleList anotherClause() throws RecognitionException {
        OpalRuleList value = null;

        OpalRuleList nextClause = null;

        OpalRule nextClauseRule = null;


         value = null; 
        try {

            try {
                // Either separator token is consumed as a set; clearing errorRecovery after a
                // successful match lets later errors be reported again, and any other token throws
                // MismatchedSetException for the caller.
                if ( input.LA(1)==57||input.LA(1)==59 ) {
                    input.consume();
                    state.errorRecovery=false;
                }
                else {
                    MismatchedSetException mse = new MismatchedSetException(null,input);
                    throw mse;
                }


                pushFollow(FOLLOW_clause_in_anotherClause1281);
                nextClauseRule=clause();

                state._fsp--;


                // Recursion continues while another separator follows; the innermost call creates
                // the rule list and each level inserts its own clause at index 0. Trace for | b |
                // c: the call for c returns [c], the call for b returns [b, c].
                int alt24=2;
                switch ( input.LA(1) ) {
                case 57:
                case 59:
                    {
                    alt24=1;
                    }
                    break;
                }

                switch (alt24) {
                    case 1 :
                        pushFollow(FOLLOW_anotherClause_in_anotherClause1285);
                        nextClause=anotherClause();

                        state._fsp--;


                        break;

                }



                        // value stays null if an earlier step failed with a NullPointerException
                        // caught below, and the caller then adds to its own new list instead.
                        if (nextClause != null)
                            value = nextClause;
                        else
                            value = bridge.createRuleList(sourceLocation);
                        value.add(0, nextClauseRule);
                    

            }
            catch (NullPointerException e) { 
                    System.out.println("Error in 'anotherClause': [" + e.toString() + "]"); 
            }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "anotherClause"



    // $ANTLR start "clause"
    // clause returns [OpalRule value] : clauseExpression= expression (idText= clauseID )? (scoreText= clauseScore )? ;
    public final OpalRule clause() throws RecognitionException {
        OpalRule value = null;

        ArrayList<OpalExpression> clauseExpression = null;

        String scoreText = null;

        String idText = null;


         value = null;
        try {

            try {
                // expression() both returns the element list and pushes it onto expressionList;
                // the merge below removes it again.
                pushFollow(FOLLOW_expression_in_clause1338);
                clauseExpression=expression();

                state._fsp--;


                // ClauseID and Score are optional single-token checks in fixed order, so a clause
                // may end with ClauseID, Score, both in that order, or neither; Score followed by
                // ClauseID leaves ClauseID for the caller, where it does not fit.
                int alt25=2;
                switch ( input.LA(1) ) {
                case ClauseIDCmd:
                    {
                    alt25=1;
                    }
                    break;
                }

                switch (alt25) {
                    case 1 :
                        pushFollow(FOLLOW_clauseID_in_clause1340);
                        idText=clauseID();

                        state._fsp--;


                        break;

                }


                int alt26=2;
                switch ( input.LA(1) ) {
                case ScoreCmd:
                    {
                    alt26=1;
                    }
                    break;
                }

                switch (alt26) {
                    case 1 :
                        pushFollow(FOLLOW_clauseScore_in_clause1343);
                        scoreText=clauseScore();

                        state._fsp--;


                        break;

                }



                        value = bridge.createRule(sourceLocation);
                        // The merge runs without OR markers and starts from this clause's own
                        // list; nested groups have already removed theirs, so only this clause's
                        // elements end up in the rule's expression list.
                        value.setExpressionList(makeSingleExpressionList(clauseExpression, false, sourceLocation));
                        // The score text is converted again from clauseScore's result; clauseScore
                        // reports values outside 0 to 100 but still returns them, so Score(150)
                        // yields an error and a rule score of 150.
                        if (scoreText != null)
                        {
                            int score = Integer.parseInt(scoreText);
                            value.setScore(score);
                        }
                        // The ID text is stored as parsed; with no ClauseID the rule ID is left
                        // unset.
                        if (idText != null)
                            value.setRuleID(idText);
                    

            }
            catch (NullPointerException e) { System.out.println("Error in 'clause': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "clause"



    // $ANTLR start "clauseScore"
    // clauseScore returns [String value] : scoreCommand '(' scoreToken= Ordinal ')' ;
    public final String clauseScore() throws RecognitionException {
        String value = null;

        Token scoreToken=null;

         value = null; 
        try {

            try {
                // scoreCommand only consumes the Score keyword; its null result is discarded.
                pushFollow(FOLLOW_scoreCommand_in_clauseScore1389);
                scoreCommand();

                state._fsp--;


                match(input,47,FOLLOW_47_in_clauseScore1391);
                scoreToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_clauseScore1393);
                match(input,48,FOLLOW_48_in_clauseScore1395);

                                // Scores must lie in 0 to 100 inclusive; a value outside adds
                                // OpalValueOutOfRangeException with those bounds, pointing at the
                                // Ordinal token, and parsing carries on.
                                int score = Integer.parseInt(scoreToken.getText());
                                if ((score<0) || (score>100))
                                    bridge.addErrorToList(new OpalValueOutOfRangeException(RecognitionExceptionHelper.createTokenContext(scoreToken, this.getTokenNames()), 0, 100));
                                value = scoreToken.getText();
                             

            }
            catch (NullPointerException e) { System.out.println("Error in 'clauseScore': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "clauseScore"



    // $ANTLR start "clauseID"
    // clauseID returns [String value] : clauseIDCommand '(' idToken= QuotedStr ')' ;
    public final String clauseID() throws RecognitionException {
        String value = null;

        Token idToken=null;

         value = null; 
        try {

            try {
                // clauseIDCommand consumes only the ClauseID keyword; the ID text comes from the
                // QuotedStr inside the parentheses.
                pushFollow(FOLLOW_clauseIDCommand_in_clauseID1428);
                clauseIDCommand();

                state._fsp--;


                match(input,47,FOLLOW_47_in_clauseID1430);
                idToken=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_clauseID1432);
                match(input,48,FOLLOW_48_in_clauseID1434);

                                String id = idToken.getText();
                                value = id;
                             

            }
            catch (NullPointerException e) { System.out.println("Error in 'clauseID': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "clauseID"



    // $ANTLR start "groupedExpression"
    // groupedExpression returns [OpalExpression value] : '(' orExpr= or_expression ')' ;
    public final OpalExpression groupedExpression() throws RecognitionException {
        OpalExpression value = null;

        OpalExpression orExpr = null;


         value = null; 
        try {

            try {
                match(input,47,FOLLOW_47_in_groupedExpression1483);
                pushFollow(FOLLOW_or_expression_in_groupedExpression1485);
                // The group's value is whatever or_expression returns: a single element for one
                // plain alternative, otherwise an OpalExpressionList.
                orExpr=or_expression();

                state._fsp--;


                match(input,48,FOLLOW_48_in_groupedExpression1487);

                                    value = orExpr;
                              

            }
            catch (NullPointerException e) { System.out.println("Error in 'groupedExpression': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "groupedExpression"



    // $ANTLR start "or_expression"
    // or_expression returns [OpalExpression value] : first= expression ( '|' last= expression )* ;
    public final OpalExpression or_expression() throws RecognitionException {
        OpalExpression value = null;

        ArrayList<OpalExpression> first = null;

        ArrayList<OpalExpression> last = null;


         value = null; 
        try {

            try {
                pushFollow(FOLLOW_expression_in_or_expression1526);
                first=expression();

                state._fsp--;


                // Only '|' (57) separates alternatives inside a group; zero separators is allowed,
                // and each further alternative pushes its own list onto expressionList.
                loop27:
                do {
                    int alt27=2;
                    switch ( input.LA(1) ) {
                    case 57:
                        {
                        alt27=1;
                        }
                        break;

                    }

                    switch (alt27) {
                	case 1 :
                	    match(input,57,FOLLOW_57_in_or_expression1529);
                	    pushFollow(FOLLOW_expression_in_or_expression1533);
                	    last=expression();

                	    state._fsp--;



                	    break;

                	default:
                	    break loop27;
                    }
                } while (true);



                                 // Merges the first alternative's list and every list pushed after
                                 // it, with OR markers between. Example: (a | b) gives [a, OR, b]
                                 // of size 3, while (a) gives size 1, so the lone element is
                                 // returned and the temporary list is cleared.
                                 OpalExpressionList list = makeSingleExpressionList(first, true, sourceLocation);
                                 if (list.size() == 1) {
                                    value = list.get(0);
                                    list.clear();
                                 } else
                                    value = list;
                             

            }
            catch (NullPointerException e) { System.out.println("Error in 'or_expresion': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "or_expression"



    // $ANTLR start "expression"
    // expression returns [ArrayList<OpalExpression> value] : first= expression_definition ( last= expression_definition )* ;
    public final ArrayList<OpalExpression> expression() throws RecognitionException {
        ArrayList<OpalExpression> value = null;

        OpalExpression first = null;

        OpalExpression last = null;


        value = null;
        try {

            try {
                // The first element is required; the loop then keeps parsing elements while the
                // next token can start a primary, so adjacent elements form a sequence.
                pushFollow(FOLLOW_expression_definition_in_expression1579);
                first=expression_definition();

                state._fsp--;


                // The tested tokens are exactly the start tokens of primary: QuotedStr, RegExCmd,
                // VariableName, TokenCmd, TableCmd, CompoundTableCmd and '('.
                loop28:
                do {
                    int alt28=2;
                    switch ( input.LA(1) ) {
                    case QuotedStr:
                    case RegExCmd:
                    case VariableName:
                    case TokenCmd:
                    case TableCmd:
                    case CompoundTableCmd:
                    case 47:
                        {
                        alt28=1;
                        }
                        break;

                    }

                    switch (alt28) {
                	case 1 :
                	    pushFollow(FOLLOW_expression_definition_in_expression1584);
                	    last=expression_definition();

                	    state._fsp--;



                	    break;

                	default:
                	    break loop28;
                    }
                } while (true);


                                 // Pulls this expression's elements from the first one onward; a
                                 // nested group has already pulled its own elements, so only the
                                 // group object remains. Trace for a (b c) d: the inner expression
                                 // pulls [b, c], the group g is pushed after a, then d, and this
                                 // call returns [a, g, d].
                                 value = pullFromDefinitionList(first);
                                 if (expressionList == null)
                                     expressionList = new ArrayList<ArrayList<OpalExpression>>();
                                 // The list goes onto the expression stack so that clause() or
                                 // or_expression() can merge it, matching by identity.
                                 expressionList.add(value);
                              

            }
            catch (NullPointerException e) { System.out.println("Error in 'expression': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "expression"



    // $ANTLR start "expression_definition"
    // expression_definition returns [OpalExpression value] : primaryExpr= primary (occursValue= occurs )? ;
    public final OpalExpression expression_definition() throws RecognitionException {
        OpalExpression value = null;

        OpalOccurs occursValue = null;

        OpalExpression primaryExpr = null;


         value = null; 
        try {

            try {
                pushFollow(FOLLOW_primary_in_expression_definition1625);
                primaryExpr=primary();

                state._fsp--;


                // An occurs suffix is recognised by '*', '+', '?' or '{'; any other token means
                // the element has no quantifier.
                int alt29=2;
                switch ( input.LA(1) ) {
                case 49:
                case 50:
                case 55:
                case 56:
                    {
                    alt29=1;
                    }
                    break;
                }

                switch (alt29) {
                    case 1 :
                        pushFollow(FOLLOW_occurs_in_expression_definition1627);
                        occursValue=occurs();

                        state._fsp--;


                        break;

                }



                                 // The quantifier is attached to the element itself; without one,
                                 // setOccurs is not called.
                                 if (occursValue != null)
                                     primaryExpr.setOccurs(occursValue);
                                value = primaryExpr;

                                // Every element, including a whole group, is pushed here, which is
                                // what pullFromDefinitionList in expression() later relies on.
                                if (definitionList == null)
                                    definitionList = new ArrayList<OpalExpression>();
                                definitionList.add(value);

            }
            catch (NullPointerException e) { System.out.println("Error in 'expression_definition': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "expression_definition"



    // $ANTLR start "primary"
    // primary returns [OpalExpression value] : ( groupedExpression |literalToken= QuotedStr |variableToken= VariableName | tokenCommand | regExCommand | tableCommand | compoundTableCommand );
    public final OpalExpression primary() throws RecognitionException {
        OpalExpression value = null;

        Token literalToken=null;
        Token variableToken=null;
        OpalExpression groupedExpr = null;

        OpalExpression tokenExpr = null;

        OpalExpression regExExpr = null;

        OpalExpression tableExpr = null;

        OpalExpression compoundTableExpr = null;


         value = null; 
        try {

            try {
                // One token picks the element kind; a token that cannot start an element throws
                // NoViableAltException for the caller.
                int alt30=7;
                switch ( input.LA(1) ) {
                case 47:
                    {
                    alt30=1;
                    }
                    break;
                case QuotedStr:
                    {
                    alt30=2;
                    }
                    break;
                case VariableName:
                    {
                    alt30=3;
                    }
                    break;
                case TokenCmd:
                    {
                    alt30=4;
                    }
                    break;
                case RegExCmd:
                    {
                    alt30=5;
                    }
                    break;
                case TableCmd:
                    {
                    alt30=6;
                    }
                    break;
                case CompoundTableCmd:
                    {
                    alt30=7;
                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 30, 0, input);

                    throw nvae;

                }

                switch (alt30) {
                    case 1 :
                        pushFollow(FOLLOW_groupedExpression_in_primary1682);
                        groupedExpr=groupedExpression();

                        state._fsp--;


                        // A group's value is passed through as the element; it is pushed onto
                        // definitionList by expression_definition like any other element.
                        value = groupedExpr;

                        break;
                    case 2 :
                        literalToken=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_primary1710);

                                        // The literal holds the QuotedStr token's text as the
                                        // lexer produced it.
                                        value = bridge.createLiteralExpression(sourceLocation);
                                        ((OpalLiteralExpression)value).setValue(literalToken.getText());
                                    

                        break;
                    case 3 :
                        variableToken=(Token)match(input,VariableName,FOLLOW_VariableName_in_primary1738);

                                        // Only the referenced variable's name is stored in the
                                        // expression.
                                        value = bridge.createVariableExpression(sourceLocation);
                                        ((OpalVariableExpression)value).setName(variableToken.getText());
                                    

                        break;
                    case 4 :
                        pushFollow(FOLLOW_tokenCommand_in_primary1766);
                        tokenExpr=tokenCommand();

                        state._fsp--;


                        value = tokenExpr;

                        break;
                    case 5 :
                        pushFollow(FOLLOW_regExCommand_in_primary1794);
                        regExExpr=regExCommand();

                        state._fsp--;


                        value = regExExpr;

                        break;
                    case 6 :
                        pushFollow(FOLLOW_tableCommand_in_primary1822);
                        tableExpr=tableCommand();

                        state._fsp--;


                        value = tableExpr;

                        break;
                    case 7 :
                        pushFollow(FOLLOW_compoundTableCommand_in_primary1850);
                        compoundTableExpr=compoundTableCommand();

                        state._fsp--;


                        value = compoundTableExpr;

                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'primary': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "primary"



    // $ANTLR start "tokenCommand"
    // tokenCommand returns [OpalExpression value] : TokenCmd ;
    public final OpalExpression tokenCommand() throws RecognitionException {
        OpalExpression value = null;

         value = null; 
        try {

            try {
                match(input,TokenCmd,FOLLOW_TokenCmd_in_tokenCommand1910);
                // The token expression carries no parameters, only the shared location.
                value = bridge.createTokenExpression(sourceLocation);
            }
            catch (NullPointerException e) { System.out.println("Error in 'tokenCommand': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "tokenCommand"



    // $ANTLR start "tableCommand"
    // tableCommand returns [OpalExpression value] : ( TableCmd '(' optionalTableName= QuotedStr ',' OptionalOpt ')' | TableCmd '(' requiredTableName= QuotedStr ')' );
    public final OpalExpression tableCommand() throws RecognitionException {
        OpalExpression value = null;

        Token optionalTableName=null;
        Token requiredTableName=null;

         value = null; 
        try {

            try {
                // Telling the optional form from the required one needs LA(4): after TableCmd (
                // QuotedStr, a ',' means the Optional form and a ')' the required form.
                int alt31=2;
                switch ( input.LA(1) ) {
                case TableCmd:
                    {
                    switch ( input.LA(2) ) {
                    case 47:
                        {
                        switch ( input.LA(3) ) {
                        case QuotedStr:
                            {
                            switch ( input.LA(4) ) {
                            case 51:
                                {
                                alt31=1;
                                }
                                break;
                            case 48:
                                {
                                alt31=2;
                                }
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 31, 3, input);

                                throw nvae;

                            }

                            }
                            break;
                        default:
                            NoViableAltException nvae =
                                    new NoViableAltException("", 31, 2, input);

                            throw nvae;

                        }

                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 31, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 31, 0, input);

                    throw nvae;

                }

                switch (alt31) {
                    case 1 :
                        match(input,TableCmd,FOLLOW_TableCmd_in_tableCommand1971);
                        match(input,47,FOLLOW_47_in_tableCommand1973);
                        optionalTableName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_tableCommand1975);
                        match(input,51,FOLLOW_51_in_tableCommand1977);
                        match(input,OptionalOpt,FOLLOW_OptionalOpt_in_tableCommand1979);
                        match(input,48,FOLLOW_48_in_tableCommand1981);
                        // The Optional form sets the optional flag; the required form below leaves
                        // it unset.
                        value = bridge.createTableExpression(sourceLocation);
                                                    ((OpalTableExpression)value).setTableName(optionalTableName.getText());
                        ((OpalTableExpression)value).setOptional(true);
                        break;
                    case 2 :
                        match(input,TableCmd,FOLLOW_TableCmd_in_tableCommand2011);
                        match(input,47,FOLLOW_47_in_tableCommand2013);
                        requiredTableName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_tableCommand2015);
                        match(input,48,FOLLOW_48_in_tableCommand2017);
                        value = bridge.createTableExpression(sourceLocation);
                                                    ((OpalTableExpression)value).setTableName(requiredTableName.getText());
                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'tableCommand': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "tableCommand"



    // $ANTLR start "compoundTableCommand"
    // compoundTableCommand returns [OpalExpression value] : ( CompoundTableCmd '(' minMaxOptName= QuotedStr ',' minToken= Ordinal ',' maxToken= Ordinal ',' OptionalOpt ')' | CompoundTableCmd '(' minMaxName= QuotedStr ',' minToken= Ordinal ',' maxToken= Ordinal ')' | CompoundTableCmd '(' minName= QuotedStr ',' minToken= Ordinal ',' ')' | CompoundTableCmd '(' maxName= QuotedStr ',' maxToken= Ordinal ')' | CompoundTableCmd '(' optionalName= QuotedStr ',' OptionalOpt ')' | CompoundTableCmd '(' plainName= QuotedStr ')' );
    public final OpalExpression compoundTableCommand() throws RecognitionException {
        OpalExpression value = null;

        Token minToken=null;
        Token maxToken=null;
        Token minMaxOptCmd=null;
        Token minMaxOptName=null;
        Token minMaxCmd=null;
        Token minMaxName=null;
        Token minOnlyCmd=null;
        Token minName=null;
        Token maxOnlyCmd=null;
        Token maxName=null;
        Token optionalCmd=null;
        Token optionalName=null;
        Token plainCmd=null;
        Token plainName=null;

         value = null; 
        try {

            try {
                // Six CompoundTable forms share the same start, so the decision looks up to eight
                // tokens ahead: ( name , Optional ) is form 5, ( name , n ) form 4, ( name , n , )
                // form 3, ( name , n , m ) form 2, ( name , n , m , Optional ) form 1, and ( name
                // ) form 6.
                int alt32=6;
                switch ( input.LA(1) ) {
                case CompoundTableCmd:
                    {
                    switch ( input.LA(2) ) {
                    case 47:
                        {
                        switch ( input.LA(3) ) {
                        case QuotedStr:
                            {
                            switch ( input.LA(4) ) {
                            case 51:
                                {
                                switch ( input.LA(5) ) {
                                case OptionalOpt:
                                    {
                                    alt32=5;
                                    }
                                    break;
                                case Ordinal:
                                    {
                                    switch ( input.LA(6) ) {
                                    case 48:
                                        {
                                        alt32=4;
                                        }
                                        break;
                                    case 51:
                                        {
                                        switch ( input.LA(7) ) {
                                        case Ordinal:
                                            {
                                            switch ( input.LA(8) ) {
                                            case 48:
                                                {
                                                alt32=2;
                                                }
                                                break;
                                            case 51:
                                                {
                                                alt32=1;
                                                }
                                                break;
                                            default:
                                                NoViableAltException nvae =
                                                        new NoViableAltException("", 32, 10, input);

                                                throw nvae;

                                            }

                                            }
                                            break;
                                        case 48:
                                            {
                                            alt32=3;
                                            }
                                            break;
                                        default:
                                            NoViableAltException nvae =
                                                    new NoViableAltException("", 32, 8, input);

                                            throw nvae;

                                        }

                                        }
                                        break;
                                    default:
                                        NoViableAltException nvae =
                                                new NoViableAltException("", 32, 6, input);

                                        throw nvae;

                                    }

                                    }
                                    break;
                                default:
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 32, 4, input);

                                    throw nvae;

                                }

                                }
                                break;
                            case 48:
                                {
                                alt32=6;
                                }
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 32, 3, input);

                                throw nvae;

                            }

                            }
                            break;
                        default:
                            NoViableAltException nvae =
                                    new NoViableAltException("", 32, 2, input);

                            throw nvae;

                        }

                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 32, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 32, 0, input);

                    throw nvae;

                }

                switch (alt32) {
                    case 1 :
                        {
                        minMaxOptCmd=(Token)match(input,CompoundTableCmd,FOLLOW_CompoundTableCmd_in_compoundTableCommand2078);
                        match(input,47,FOLLOW_47_in_compoundTableCommand2080);
                        minMaxOptName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_compoundTableCommand2082);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2084);
                        minToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_compoundTableCommand2088);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2090);
                        maxToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_compoundTableCommand2094);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2096);
                        match(input,OptionalOpt,FOLLOW_OptionalOpt_in_compoundTableCommand2098);
                        match(input,48,FOLLOW_48_in_compoundTableCommand2100);

                                        // Both bounds are checked, errors are only added to the
                                        // bridge, and the expression is still built with the
                                        // values as given. Example: ( name , 5 , 2 , Optional )
                                        // reports a min/max conflict; ( name , 0 , 3 ) reports 0
                                        // as out of the range 1 to Integer.MAX_VALUE.
                                        int minVal = Integer.parseInt(minToken.getText());
                                        int maxVal = Integer.parseInt(maxToken.getText());
                                        // Compound tables are rejected in char mode, i.e. after
                                        // Tokenize(None); the error points at the CompoundTable
                                        // keyword.
                                        if (isCharMode)
                                            bridge.addErrorToList(new OpalCompoundTableNotSupportedInCharMode(RecognitionExceptionHelper.
                                                    createTokenContext(minMaxOptCmd, this.getTokenNames())));
                                        if (minVal > maxVal)
                                            bridge.addErrorToList(new OpalMinMaxValueConflictException(RecognitionExceptionHelper.
                                                    createTokenContext(minToken, this.getTokenNames()), minVal, maxVal));
                                        if (minVal < 1)
                                            bridge.addErrorToList(new OpalValueOutOfRangeException(RecognitionExceptionHelper.
                                                    createTokenContext(minToken, this.getTokenNames()), 1, Integer.MAX_VALUE));
                                        value = bridge.createCompoundTableExpression(sourceLocation);
                                        ((OpalCompoundTableExpression)value).setTableName(minMaxOptName.getText());
                                        ((OpalCompoundTableExpression)value).setMin(minVal);
                                        ((OpalCompoundTableExpression)value).setMax(maxVal);
                                        ((OpalCompoundTableExpression)value).setOptional(true);
                                    

                        break;
                        }
                    case 2 :
                        {
                        minMaxCmd=(Token)match(input,CompoundTableCmd,FOLLOW_CompoundTableCmd_in_compoundTableCommand2122);
                        match(input,47,FOLLOW_47_in_compoundTableCommand2124);
                        minMaxName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_compoundTableCommand2126);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2128);
                        minToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_compoundTableCommand2132);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2134);
                        maxToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_compoundTableCommand2138);
                        match(input,48,FOLLOW_48_in_compoundTableCommand2140);

                                        // Same checks as the Optional form; only the optional flag
                                        // is left unset.
                                        int minVal = Integer.parseInt(minToken.getText());
                                        int maxVal = Integer.parseInt(maxToken.getText());
                                        if (isCharMode)
                                            bridge.addErrorToList(new OpalCompoundTableNotSupportedInCharMode(RecognitionExceptionHelper.
                                                    createTokenContext(minMaxCmd, this.getTokenNames())));
                                        if (minVal > maxVal)
                                            bridge.addErrorToList(new OpalMinMaxValueConflictException(RecognitionExceptionHelper.
                                                    createTokenContext(minToken, this.getTokenNames()), minVal, maxVal));
                                        if (minVal < 1)
                                            bridge.addErrorToList(new OpalValueOutOfRangeException(RecognitionExceptionHelper.
                                                    createTokenContext(minToken, this.getTokenNames()), 1, Integer.MAX_VALUE));
                                        value = bridge.createCompoundTableExpression(sourceLocation);
                                        ((OpalCompoundTableExpression)value).setTableName(minMaxName.getText());
                                        ((OpalCompoundTableExpression)value).setMin(minVal);
                                        ((OpalCompoundTableExpression)value).setMax(maxVal);
                                    

                        break;
                        }
                    case 3 :
                        {
                        minOnlyCmd=(Token)match(input,CompoundTableCmd,FOLLOW_CompoundTableCmd_in_compoundTableCommand2168);
                        match(input,47,FOLLOW_47_in_compoundTableCommand2170);
                        minName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_compoundTableCommand2172);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2174);
                        minToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_compoundTableCommand2178);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2180);
                        match(input,48,FOLLOW_48_in_compoundTableCommand2182);

                                        // With only a minimum given, just min is checked (it must
                                        // be at least 1) and max is left unset on the expression.
                                        int minVal = Integer.parseInt(minToken.getText());
                                        if (isCharMode)
                                            bridge.addErrorToList(new OpalCompoundTableNotSupportedInCharMode(RecognitionExceptionHelper.
                                                    createTokenContext(minOnlyCmd, this.getTokenNames())));
                                        if (minVal < 1)
                                            bridge.addErrorToList(new OpalValueOutOfRangeException(RecognitionExceptionHelper.
                                                    createTokenContext(minToken, this.getTokenNames()), 1, Integer.MAX_VALUE));
                                        value = bridge.createCompoundTableExpression(sourceLocation);
                                        ((OpalCompoundTableExpression)value).setTableName(minName.getText());
                                        ((OpalCompoundTableExpression)value).setMin(minVal);
                                    

                        break;
                        }
                    case 4 :
                        {
                        maxOnlyCmd=(Token)match(input,CompoundTableCmd,FOLLOW_CompoundTableCmd_in_compoundTableCommand2210);
                        match(input,47,FOLLOW_47_in_compoundTableCommand2212);
                        maxName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_compoundTableCommand2214);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2216);
                        maxToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_compoundTableCommand2220);
                        match(input,48,FOLLOW_48_in_compoundTableCommand2222);

                                        // With only a maximum given, max must be at least 1; there
                                        // is no min to compare against and min stays unset.
                                        int maxVal = Integer.parseInt(maxToken.getText());
                                        if (isCharMode)
                                            bridge.addErrorToList(new OpalCompoundTableNotSupportedInCharMode(RecognitionExceptionHelper.
                                                    createTokenContext(maxOnlyCmd, this.getTokenNames())));
                                        if (maxVal < 1)
                                            bridge.addErrorToList(new OpalValueOutOfRangeException(RecognitionExceptionHelper.
                                                    createTokenContext(maxToken, this.getTokenNames()), 1, Integer.MAX_VALUE));
                                        value = bridge.createCompoundTableExpression(sourceLocation);
                                        ((OpalCompoundTableExpression)value).setTableName(maxName.getText());
                                        ((OpalCompoundTableExpression)value).setMax(maxVal);
                                    

                        break;
                        }
                    case 5 :
                        optionalCmd=(Token)match(input,CompoundTableCmd,FOLLOW_CompoundTableCmd_in_compoundTableCommand2250);
                        match(input,47,FOLLOW_47_in_compoundTableCommand2252);
                        optionalName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_compoundTableCommand2254);
                        match(input,51,FOLLOW_51_in_compoundTableCommand2256);
                        match(input,OptionalOpt,FOLLOW_OptionalOpt_in_compoundTableCommand2258);
                        match(input,48,FOLLOW_48_in_compoundTableCommand2260);

                                        // The Optional form without bounds only needs the
                                        // char-mode check.
                                        if (isCharMode)
                                            bridge.addErrorToList(new OpalCompoundTableNotSupportedInCharMode(RecognitionExceptionHelper.
                                                    createTokenContext(optionalCmd, this.getTokenNames())));
                                        value = bridge.createCompoundTableExpression(sourceLocation);
                                        ((OpalCompoundTableExpression)value).setTableName(optionalName.getText());
                                        ((OpalCompoundTableExpression)value).setOptional(true);
                                    

                        break;
                    case 6 :
                        plainCmd=(Token)match(input,CompoundTableCmd,FOLLOW_CompoundTableCmd_in_compoundTableCommand2288);
                        match(input,47,FOLLOW_47_in_compoundTableCommand2290);
                        plainName=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_compoundTableCommand2292);
                        match(input,48,FOLLOW_48_in_compoundTableCommand2294);

                                        // The plain form sets just the table name after the
                                        // char-mode check.
                                        if (isCharMode)
                                            bridge.addErrorToList(new OpalCompoundTableNotSupportedInCharMode(RecognitionExceptionHelper.
                                                    createTokenContext(plainCmd, this.getTokenNames())));
                                        value = bridge.createCompoundTableExpression(sourceLocation);
                                        ((OpalCompoundTableExpression)value).setTableName(plainName.getText());
                                    

                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'compoundTable': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "compoundTableCommand"



    // $ANTLR start "regExCommand"
    // regExCommand returns [OpalExpression value] : ( RegExCmd '(' plainPattern= QuotedStr ')' | RegExCmd '(' ignoreCasePattern= QuotedStr ',' IgnoreCaseOpt ')' | RegExCmd '(' noIgnoreCasePattern= QuotedStr ',' NoIgnoreCaseOpt ')' );
    public final OpalExpression regExCommand() throws RecognitionException {
        OpalExpression value = null;

        Token plainPattern=null;
        Token ignoreCasePattern=null;
        Token noIgnoreCasePattern=null;

         value = null; 
        try {

            try {
                // The regex form is chosen from LA(4) and, after a comma, LA(5): ')' gives the
                // plain form, IgnoreCaseOpt or NoIgnoreCaseOpt the forms with an explicit case
                // option.
                int alt33=3;
                switch ( input.LA(1) ) {
                case RegExCmd:
                    {
                    switch ( input.LA(2) ) {
                    case 47:
                        {
                        switch ( input.LA(3) ) {
                        case QuotedStr:
                            {
                            switch ( input.LA(4) ) {
                            case 48:
                                {
                                alt33=1;
                                }
                                break;
                            case 51:
                                {
                                switch ( input.LA(5) ) {
                                case IgnoreCaseOpt:
                                    {
                                    alt33=2;
                                    }
                                    break;
                                case NoIgnoreCaseOpt:
                                    {
                                    alt33=3;
                                    }
                                    break;
                                default:
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 33, 5, input);

                                    throw nvae;

                                }

                                }
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 33, 3, input);

                                throw nvae;

                            }

                            }
                            break;
                        default:
                            NoViableAltException nvae =
                                    new NoViableAltException("", 33, 2, input);

                            throw nvae;

                        }

                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 33, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 33, 0, input);

                    throw nvae;

                }

                switch (alt33) {
                    case 1 :
                        match(input,RegExCmd,FOLLOW_RegExCmd_in_regExCommand2353);
                        match(input,47,FOLLOW_47_in_regExCommand2355);
                        plainPattern=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_regExCommand2357);
                        match(input,48,FOLLOW_48_in_regExCommand2359);
                        
                                        // A regex without its own case option takes
                                        // ignoreGlobalFlag, i.e. SET_TRUE after an IgnoreCase
                                        // header command and SET_FALSE otherwise.
                                        value = bridge.createRegExExpression(sourceLocation);
                                        try
                                        {
                                            // A pattern that matches the empty string, such as one
                                            // made only of a star-quantified element, is reported
                                            // with OpalRegExMustNotMatchEmptyException, and the
                                            // expression is still built.
                                            if ("".matches(plainPattern.getText()))
                                            {
                                                bridge.addErrorToList(new OpalRegExMustNotMatchEmptyException
                                                        (RecognitionExceptionHelper.createTokenContext(plainPattern, this.getTokenNames())));
                                            }
                                        }
                                        catch (Exception e) {
                                            // An invalid pattern makes String.matches throw
                                            // PatternSyntaxException; it is printed here and the
                                            // expression is still built with that pattern text.
                                            System.out.println(e);
                                        }
                                        ((OpalRegExExpression)value).setValue(plainPattern.getText());
                                        ((OpalRegExExpression)value).setIgnoreCase(ignoreGlobalFlag);
                                     

                        break;
                    case 2 :
                        match(input,RegExCmd,FOLLOW_RegExCmd_in_regExCommand2387);
                        match(input,47,FOLLOW_47_in_regExCommand2389);
                        ignoreCasePattern=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_regExCommand2391);
                        match(input,51,FOLLOW_51_in_regExCommand2393);
                        match(input,IgnoreCaseOpt,FOLLOW_IgnoreCaseOpt_in_regExCommand2395);
                        match(input,48,FOLLOW_48_in_regExCommand2397);

                                        // IgnoreCaseOpt gives OVERRIDE_TRUE, which does not depend
                                        // on the header's IgnoreCase command.
                                        value = bridge.createRegExExpression(sourceLocation);
                                        try
                                        {
                                            if ("".matches(ignoreCasePattern.getText()))
                                            {
                                                bridge.addErrorToList(new OpalRegExMustNotMatchEmptyException
                                                        (RecognitionExceptionHelper.createTokenContext(ignoreCasePattern, this.getTokenNames())));
                                            }
                                        }
                                        catch (Exception e) {
                                            System.out.println(e);
                                        }
                                        ((OpalRegExExpression)value).setValue(ignoreCasePattern.getText());
                                        ((OpalRegExExpression)value).setIgnoreCase(PatternDefinition.GlobalFlag.OVERRIDE_TRUE);
                                    

                        break;
                    case 3 :
                        match(input,RegExCmd,FOLLOW_RegExCmd_in_regExCommand2425);
                        match(input,47,FOLLOW_47_in_regExCommand2427);
                        noIgnoreCasePattern=(Token)match(input,QuotedStr,FOLLOW_QuotedStr_in_regExCommand2429);
                        match(input,51,FOLLOW_51_in_regExCommand2431);
                        match(input,NoIgnoreCaseOpt,FOLLOW_NoIgnoreCaseOpt_in_regExCommand2433);
                        match(input,48,FOLLOW_48_in_regExCommand2435);

                                        // NoIgnoreCaseOpt gives OVERRIDE_FALSE, again independent
                                        // of the header flag.
                                        value = bridge.createRegExExpression(sourceLocation);
                                        try
                                        {
                                            if ("".matches(noIgnoreCasePattern.getText()))
                                            {
                                                bridge.addErrorToList(new OpalRegExMustNotMatchEmptyException
                                                        (RecognitionExceptionHelper.createTokenContext(noIgnoreCasePattern, this.getTokenNames())));
                                            }
                                        }
                                        catch (Exception e) {
                                            System.out.println(e);
                                        }
                                        ((OpalRegExExpression)value).setValue(noIgnoreCasePattern.getText());
                                        ((OpalRegExExpression)value).setIgnoreCase(PatternDefinition.GlobalFlag.OVERRIDE_FALSE);
                                    

                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'regExCommand': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "regExCommand"



    // $ANTLR start "occurs"
    // occurs returns [OpalOccurs value] : ( '?' '?' | '?' '+' | '?' | '*' '?' | '*' '+' | '*' | '+' '?' | '+' '+' | '+' | range '?' | range '+' | range );
    public final OpalOccurs occurs() throws RecognitionException {
        OpalOccurs value = null;

        OpalOccurs rangeOccurs1 = null;

        OpalOccurs rangeOccurs2 = null;

        OpalOccurs rangeOccurs3 = null;


         value = null; 
        try {

            try {
                // A suffix '?' (55) after a quantifier marks it reluctant and '+' (50) possessive,
                // in the style of Java regex quantifiers; with no suffix it is greedy. After '?',
                // '*' or '+', LA(2) is checked against the suffix tokens and the tokens that may
                // follow an element; anything else raises NoViableAltException.
                int alt34=12;
                switch ( input.LA(1) ) {
                case 55:
                    {
                    switch ( input.LA(2) ) {
                    case 55:
                        {
                        alt34=1;
                        }
                        break;
                    case 50:
                        {
                        alt34=2;
                        }
                        break;
                    // Tokens allowed after a quantifier without suffix: the start of another
                    // element, ClauseID, Score, ')', ';', '|' and token 59.
                    case ClauseIDCmd:
                    case QuotedStr:
                    case RegExCmd:
                    case ScoreCmd:
                    case VariableName:
                    case TokenCmd:
                    case TableCmd:
                    case CompoundTableCmd:
                    case 47:
                    case 48:
                    case 53:
                    case 57:
                    case 59:
                        {
                        alt34=3;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 34, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                case 49:
                    {
                    switch ( input.LA(2) ) {
                    case 55:
                        {
                        alt34=4;
                        }
                        break;
                    case 50:
                        {
                        alt34=5;
                        }
                        break;
                    case ClauseIDCmd:
                    case QuotedStr:
                    case RegExCmd:
                    case ScoreCmd:
                    case VariableName:
                    case TokenCmd:
                    case TableCmd:
                    case CompoundTableCmd:
                    case 47:
                    case 48:
                    case 53:
                    case 57:
                    case 59:
                        {
                        alt34=6;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 34, 2, input);

                        throw nvae;

                    }

                    }
                    break;
                case 50:
                    {
                    switch ( input.LA(2) ) {
                    case 55:
                        {
                        alt34=7;
                        }
                        break;
                    case 50:
                        {
                        alt34=8;
                        }
                        break;
                    case ClauseIDCmd:
                    case QuotedStr:
                    case RegExCmd:
                    case ScoreCmd:
                    case VariableName:
                    case TokenCmd:
                    case TableCmd:
                    case CompoundTableCmd:
                    case 47:
                    case 48:
                    case 53:
                    case 57:
                    case 59:
                        {
                        alt34=9;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 34, 3, input);

                        throw nvae;

                    }

                    }
                    break;
                // For '{' the lookahead must read past the whole range body, written {n}, {n,},
                // {n,m} or {,m}, before reaching '}' and the optional suffix. Example: { Ordinal ,
                // Ordinal } ? gives alt34 = 10.
                case 56:
                    {
                    switch ( input.LA(2) ) {
                    case Ordinal:
                        {
                        switch ( input.LA(3) ) {
                        case 58:
                            {
                            switch ( input.LA(4) ) {
                            case 55:
                                {
                                alt34=10;
                                }
                                break;
                            case 50:
                                {
                                alt34=11;
                                }
                                break;
                            case ClauseIDCmd:
                            case QuotedStr:
                            case RegExCmd:
                            case ScoreCmd:
                            case VariableName:
                            case TokenCmd:
                            case TableCmd:
                            case CompoundTableCmd:
                            case 47:
                            case 48:
                            case 53:
                            case 57:
                            case 59:
                                {
                                alt34=12;
                                }
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 34, 17, input);

                                throw nvae;

                            }

                            }
                            break;
                        // After { Ordinal , the next token is either a second Ordinal (form {n,m})
                        // or '}' (form {n,}); both paths then inspect the token after '}'.
                        case 51:
                            {
                            switch ( input.LA(4) ) {
                            case Ordinal:
                                {
                                switch ( input.LA(5) ) {
                                case 58:
                                    {
                                    switch ( input.LA(6) ) {
                                    case 55:
                                        {
                                        alt34=10;
                                        }
                                        break;
                                    case 50:
                                        {
                                        alt34=11;
                                        }
                                        break;
                                    case ClauseIDCmd:
                                    case QuotedStr:
                                    case RegExCmd:
                                    case ScoreCmd:
                                    case VariableName:
                                    case TokenCmd:
                                    case TableCmd:
                                    case CompoundTableCmd:
                                    case 47:
                                    case 48:
                                    case 53:
                                    case 57:
                                    case 59:
                                        {
                                        alt34=12;
                                        }
                                        break;
                                    default:
                                        NoViableAltException nvae =
                                                new NoViableAltException("", 34, 17, input);

                                        throw nvae;

                                    }

                                    }
                                    break;
                                default:
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 34, 19, input);

                                    throw nvae;

                                }

                                }
                                break;
                            case 58:
                                {
                                switch ( input.LA(5) ) {
                                case 55:
                                    {
                                    alt34=10;
                                    }
                                    break;
                                case 50:
                                    {
                                    alt34=11;
                                    }
                                    break;
                                case ClauseIDCmd:
                                case QuotedStr:
                                case RegExCmd:
                                case ScoreCmd:
                                case VariableName:
                                case TokenCmd:
                                case TableCmd:
                                case CompoundTableCmd:
                                case 47:
                                case 48:
                                case 53:
                                case 57:
                                case 59:
                                    {
                                    alt34=12;
                                    }
                                    break;
                                default:
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 34, 17, input);

                                    throw nvae;

                                }

                                }
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 34, 16, input);

                                throw nvae;

                            }

                            }
                            break;
                        default:
                            NoViableAltException nvae =
                                    new NoViableAltException("", 34, 14, input);

                            throw nvae;

                        }

                        }
                        break;
                    // A range starting with a comma is the {,m} form; its suffix is read at LA(5).
                    case 51:
                        {
                        switch ( input.LA(3) ) {
                        case Ordinal:
                            {
                            switch ( input.LA(4) ) {
                            case 58:
                                {
                                switch ( input.LA(5) ) {
                                case 55:
                                    {
                                    alt34=10;
                                    }
                                    break;
                                case 50:
                                    {
                                    alt34=11;
                                    }
                                    break;
                                case ClauseIDCmd:
                                case QuotedStr:
                                case RegExCmd:
                                case ScoreCmd:
                                case VariableName:
                                case TokenCmd:
                                case TableCmd:
                                case CompoundTableCmd:
                                case 47:
                                case 48:
                                case 53:
                                case 57:
                                case 59:
                                    {
                                    alt34=12;
                                    }
                                    break;
                                default:
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 34, 17, input);

                                    throw nvae;

                                }

                                }
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 34, 18, input);

                                throw nvae;

                            }

                            }
                            break;
                        default:
                            NoViableAltException nvae =
                                    new NoViableAltException("", 34, 15, input);

                            throw nvae;

                        }

                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 34, 4, input);

                        throw nvae;

                    }

                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 34, 0, input);

                    throw nvae;

                }

                switch (alt34) {
                    case 1 :
                        match(input,55,FOLLOW_55_in_occurs2494);
                        match(input,55,FOLLOW_55_in_occurs2496);
                        // '?' means 0 or 1 occurrence; its three variants differ only in
                        // quantifier kind.
                        value = bridge.createOccurs();
                                    value.setMinMax(0, 1);
                        value.setQuantifier(OpalOccurs.Quantifier.RELUCTANT);
                        break;
                    case 2 :
                        match(input,55,FOLLOW_55_in_occurs2524);
                        match(input,50,FOLLOW_50_in_occurs2526);
                        value = bridge.createOccurs();
                                    value.setMinMax(0, 1);
                        value.setQuantifier(OpalOccurs.Quantifier.POSSESSIVE);
                        break;
                    case 3 :
                        match(input,55,FOLLOW_55_in_occurs2554);
                        value = bridge.createOccurs();
                                    value.setMinMax(0, 1);
                        value.setQuantifier(OpalOccurs.Quantifier.GREEDY);
                        break;
                    case 4 :
                        match(input,49,FOLLOW_49_in_occurs2583);
                        match(input,55,FOLLOW_55_in_occurs2585);
                        value = bridge.createOccurs();
                                    // '*' allows zero or more, with Integer.MAX_VALUE standing for
                                    // no upper bound.
                                    value.setMinMax(0, Integer.MAX_VALUE);
                        value.setQuantifier(OpalOccurs.Quantifier.RELUCTANT);
                        break;
                    case 5 :
                        match(input,49,FOLLOW_49_in_occurs2613);
                        match(input,50,FOLLOW_50_in_occurs2615);
                        value = bridge.createOccurs();
                                    value.setMinMax(0, Integer.MAX_VALUE);
                        value.setQuantifier(OpalOccurs.Quantifier.POSSESSIVE);
                        break;
                    case 6 :
                        match(input,49,FOLLOW_49_in_occurs2643);
                        value = bridge.createOccurs();
                                    value.setMinMax(0, Integer.MAX_VALUE);
                        value.setQuantifier(OpalOccurs.Quantifier.GREEDY);
                        break;
                    case 7 :
                        match(input,50,FOLLOW_50_in_occurs2671);
                        match(input,55,FOLLOW_55_in_occurs2673);
                        value = bridge.createOccurs();
                                    // '+' requires at least one, again with Integer.MAX_VALUE as
                                    // the open upper bound.
                                    value.setMinMax(1, Integer.MAX_VALUE);
                        value.setQuantifier(OpalOccurs.Quantifier.RELUCTANT);
                        break;
                    case 8 :
                        match(input,50,FOLLOW_50_in_occurs2701);
                        match(input,50,FOLLOW_50_in_occurs2703);
                        value = bridge.createOccurs();
                                    value.setMinMax(1, Integer.MAX_VALUE);
                        value.setQuantifier(OpalOccurs.Quantifier.POSSESSIVE);
                        break;
                    case 9 :
                        match(input,50,FOLLOW_50_in_occurs2731);
                        value = bridge.createOccurs();
                                    value.setMinMax(1, Integer.MAX_VALUE);
                        value.setQuantifier(OpalOccurs.Quantifier.GREEDY);
                        break;
                    case 10 :
                        pushFollow(FOLLOW_range_in_occurs2759);
                        rangeOccurs1=range();

                        state._fsp--;


                        match(input,55,FOLLOW_55_in_occurs2761);
                        // For braces, rangeParams has already set the bounds; this branch only
                        // consumes the suffix and sets the quantifier kind.
                        value = rangeOccurs1;
                                    value.setQuantifier(OpalOccurs.Quantifier.RELUCTANT);
                        break;
                    case 11 :
                        pushFollow(FOLLOW_range_in_occurs2789);
                        rangeOccurs2=range();

                        state._fsp--;


                        match(input,50,FOLLOW_50_in_occurs2791);
                        value = rangeOccurs2;
                                    value.setQuantifier(OpalOccurs.Quantifier.POSSESSIVE);
                        break;
                    case 12 :
                        pushFollow(FOLLOW_range_in_occurs2819);
                        rangeOccurs3=range();

                        state._fsp--;


                        value = rangeOccurs3;
                                    value.setQuantifier(OpalOccurs.Quantifier.GREEDY);
                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'occurs': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "occurs"



    // $ANTLR start "scoreCommand"
    // scoreCommand returns [OpalExpression value] : ScoreCmd ;
    public final OpalExpression scoreCommand() throws RecognitionException {
        OpalExpression value = null;

         value = null; 
        try {

            try {
                // Consumes only the Score keyword and always returns null; clauseScore reads the
                // number that follows.
                match(input,ScoreCmd,FOLLOW_ScoreCmd_in_scoreCommand2879);
            }
            catch (NullPointerException e) { System.out.println("Error in 'scoreCommand': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "scoreCommand"



    // $ANTLR start "clauseIDCommand"
    // clauseIDCommand returns [OpalExpression value] : ClauseIDCmd ;
    public final OpalExpression clauseIDCommand() throws RecognitionException {
        OpalExpression value = null;

         value = null; 
        try {

            try {
                // Consumes only the ClauseID keyword and always returns null; clauseID reads the
                // quoted ID after it.
                match(input,ClauseIDCmd,FOLLOW_ClauseIDCmd_in_clauseIDCommand2929);
            }
            catch (NullPointerException e) { System.out.println("Error in 'clauseIDCommand': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "clauseIDCommand"



    // $ANTLR start "range"
    // range returns [OpalOccurs value] : '{' rangeParamsOccurs= rangeParams '}' ;
    public final OpalOccurs range() throws RecognitionException {
        OpalOccurs value = null;

        OpalOccurs rangeParamsOccurs = null;


         value = null; 
        try {

            try {
                match(input,56,FOLLOW_56_in_range2981);
                pushFollow(FOLLOW_rangeParams_in_range2983);
                rangeParamsOccurs=rangeParams();

                state._fsp--;


                match(input,58,FOLLOW_58_in_range2985);
                // The occurs object built by rangeParams is returned unchanged; range adds nothing
                // but the braces.
                value = rangeParamsOccurs;
            }
            catch (RecognitionException re) {
                // Errors inside the braces are reported and recovered here, and the method then
                // returns null.
                reportError(re);recover(input,re);
            }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "range"



    // $ANTLR start "rangeParams"
    // rangeParams returns [OpalOccurs value] : ( minToken= Ordinal ',' maxToken= Ordinal | ',' max= ordinalAsInt | min= ordinalAsInt ',' | exact= ordinalAsInt );
    public final OpalOccurs rangeParams() throws RecognitionException {
        OpalOccurs value = null;

        Token minToken=null;
        Token maxToken=null;

         // The three local ints hold the results of ordinalAsInt for the one-number forms.
         value = null; int max = 0; int min = 0; int exact = 0; 
        try {

            try {
                // LA(1) to LA(3) pick the form: Ordinal , Ordinal is {n,m}, Ordinal , '}' is {n,},
                // Ordinal '}' is {n}, and a leading ',' is {,m}.
                int alt35=4;
                switch ( input.LA(1) ) {
                case Ordinal:
                    {
                    switch ( input.LA(2) ) {
                    case 51:
                        {
                        switch ( input.LA(3) ) {
                        case Ordinal:
                            {
                            alt35=1;
                            }
                            break;
                        case 58:
                            {
                            alt35=3;
                            }
                            break;
                        default:
                            NoViableAltException nvae =
                                    new NoViableAltException("", 35, 3, input);

                            throw nvae;

                        }

                        }
                        break;
                    case 58:
                        {
                        alt35=4;
                        }
                        break;
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 35, 1, input);

                        throw nvae;

                    }

                    }
                    break;
                case 51:
                    {
                    alt35=2;
                    }
                    break;
                default:
                    NoViableAltException nvae =
                            new NoViableAltException("", 35, 0, input);

                    throw nvae;

                }

                switch (alt35) {
                    case 1 :
                        minToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_rangeParams3033);
                        match(input,51,FOLLOW_51_in_rangeParams3035);
                        maxToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_rangeParams3039);

                                    // Only the {n,m} form compares its bounds; {5,2} reports
                                    // OpalMinMaxValueConflictException pointing at the first
                                    // number, and the bounds 5 and 2 are still stored.
                                    int minVal = Integer.parseInt(minToken.getText());
                                    int maxVal = Integer.parseInt(maxToken.getText());
                                    value = bridge.createOccurs();
                                    if (minVal > maxVal)
                                        bridge.addErrorToList(new OpalMinMaxValueConflictException(RecognitionExceptionHelper.
                                                createTokenContext(minToken, this.getTokenNames()), minVal, maxVal));
                                    value.setMinMax(minVal, maxVal);
                                 

                        break;
                    case 2 :
                        match(input,51,FOLLOW_51_in_rangeParams3067);
                        pushFollow(FOLLOW_ordinalAsInt_in_rangeParams3071);
                        max=ordinalAsInt();

                        state._fsp--;


                                    value = bridge.createOccurs();
                                    // {,m} means from 0 up to m, e.g. {,3} gives 0 to 3.
                                    value.setMinMax(0, max);
                                 

                        break;
                    case 3 :
                        pushFollow(FOLLOW_ordinalAsInt_in_rangeParams3101);
                        min=ordinalAsInt();

                        state._fsp--;


                        match(input,51,FOLLOW_51_in_rangeParams3103);

                                    value = bridge.createOccurs();
                                    // {n,} means at least n with no upper bound, e.g. {2,} gives 2
                                    // to Integer.MAX_VALUE.
                                    value.setMinMax(min, Integer.MAX_VALUE);
                                 

                        break;
                    case 4 :
                        pushFollow(FOLLOW_ordinalAsInt_in_rangeParams3133);
                        exact=ordinalAsInt();

                        state._fsp--;


                                    value = bridge.createOccurs();
                                    // {n} means exactly n, stored as equal bounds, e.g. {4} gives
                                    // 4 to 4.
                                    value.setMinMax(exact, exact);
                                 

                        break;

                }
            }
            catch (NullPointerException e) { System.out.println("Error in 'rangeParams': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "rangeParams"



    // $ANTLR start "ordinalAsInt"
    // ordinalAsInt returns [int value] : ordinalToken= Ordinal ;
    public final int ordinalAsInt() throws RecognitionException {
        int value = 0;

        Token ordinalToken=null;

         value = 0; 
        try {

            try {
                ordinalToken=(Token)match(input,Ordinal,FOLLOW_Ordinal_in_ordinalAsInt3194);
                // The Ordinal text is converted with Integer.parseInt, so the token text 7 yields
                // 7; if the match fails, value stays 0.
                value = Integer.parseInt(ordinalToken.getText());
            }
            catch (NullPointerException e) { System.out.println("Error in 'ordinalAsInt': [" + e.toString() + "]"); }
            finally {
            }
            return value;
        } finally {
        }
    }
    // $ANTLR end "ordinalAsInt"


    public static final BitSet FOLLOW_header_in_contents67 = new BitSet(new long[]{0x0000200000000000L});
    /**
     * Follow sets for the rule and token calls above, each a BitSet whose long words mark the
     * token types that may come next; match and pushFollow use them only to resynchronise after an
     * error, so they must list the same types as the token checks in the matching rule.
     */
    public static final BitSet FOLLOW_ruleSection_in_contents69 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_headerSection_in_header94 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_tokenizeCommand_in_headerSection119 = new BitSet(new long[]{0x0000080080740002L});
    public static final BitSet FOLLOW_headerSection_in_headerSection121 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_inputCommand_in_headerSection144 = new BitSet(new long[]{0x0000080080740002L});
    public static final BitSet FOLLOW_headerSection_in_headerSection147 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_outputFieldsCommand_in_headerSection170 = new BitSet(new long[]{0x0000080080740002L});
    public static final BitSet FOLLOW_headerSection_in_headerSection173 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ignoreCaseCommand_in_headerSection196 = new BitSet(new long[]{0x0000080080740002L});
    public static final BitSet FOLLOW_headerSection_in_headerSection199 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_joinCommand_in_headerSection222 = new BitSet(new long[]{0x0000080080740002L});
    public static final BitSet FOLLOW_headerSection_in_headerSection225 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_Tokenize_in_tokenizeCommand267 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_tokenizeCommand269 = new BitSet(new long[]{0x0000000000000040L});
    public static final BitSet FOLLOW_tokenizeParam_in_tokenizeCommand273 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_tokenizeCommand275 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_tokenizeCommand277 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_Tokenize_in_tokenizeCommand306 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_tokenizeCommand308 = new BitSet(new long[]{0x0000000004000000L});
    public static final BitSet FOLLOW_None_in_tokenizeCommand310 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_tokenizeCommand312 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_tokenizeCommand314 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_Tokenize_in_tokenizeCommand343 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_tokenizeCommand345 = new BitSet(new long[]{0x0000000000000040L});
    public static final BitSet FOLLOW_tokenizeParam_in_tokenizeCommand349 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_tokenizeCommand351 = new BitSet(new long[]{0x0000000000000040L});
    public static final BitSet FOLLOW_tokenizeParam_in_tokenizeCommand355 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_tokenizeCommand357 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_tokenizeCommand359 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_CharSet_in_tokenizeParam421 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_Join_in_joinCommand477 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_joinCommand479 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_joinCommand483 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_joinCommand485 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_joinCommand487 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_inputFieldsCommand_in_inputCommand530 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_inputFieldCommand_in_inputCommand534 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_InputFields_in_inputFieldsCommand561 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_inputFieldsCommand563 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_inputFieldNameList_in_inputFieldsCommand565 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_inputFieldsCommand567 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_inputFieldsCommand569 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_InputField_in_inputFieldCommand634 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_inputFieldCommand636 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_inputFieldName_in_inputFieldCommand640 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_inputFieldCommand642 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_inputFieldCommand644 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_OutputFields_in_outputFieldsCommand700 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_outputFieldsCommand702 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_outputFieldNameList_in_outputFieldsCommand704 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_outputFieldsCommand706 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_outputFieldsCommand708 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_IgnoreCase_in_ignoreCaseCommand764 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_ignoreCaseCommand766 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_QuotedStr_in_inputFieldName826 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_QuotedStr_in_inputFieldsName885 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_QuotedStr_in_outputFieldName948 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_QuotedStr_in_outputFieldName978 = new BitSet(new long[]{0x0010000000000000L});
    public static final BitSet FOLLOW_52_in_outputFieldName980 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_outputFieldName984 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_inputFieldsName_in_inputFieldNameList1026 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_inputFieldsName_in_inputFieldNameList1032 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_inputFieldNameList1034 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_inputFieldNameList_in_inputFieldNameList1036 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_outputFieldName_in_outputFieldNameList1077 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_outputFieldName_in_outputFieldNameList1095 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_outputFieldNameList1097 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_outputFieldNameList_in_outputFieldNameList1099 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_variableDefinition_in_ruleSection1152 = new BitSet(new long[]{0x0000200000000002L});
    public static final BitSet FOLLOW_VariableName_in_variableDefinition1198 = new BitSet(new long[]{0x0040000000000000L});
    /**
     * The set after '=' in a variable definition has to cover every token that can start an
     * element, since a clause begins with an expression.
     */
    public static final BitSet FOLLOW_54_in_variableDefinition1200 = new BitSet(new long[]{0x0000A63000000400L});
    public static final BitSet FOLLOW_clause_in_variableDefinition1202 = new BitSet(new long[]{0x0A20000000000000L});
    public static final BitSet FOLLOW_anotherClause_in_variableDefinition1204 = new BitSet(new long[]{0x0020000000000000L});
    public static final BitSet FOLLOW_53_in_variableDefinition1207 = new BitSet(new long[]{0x0020000000000002L});
    public static final BitSet FOLLOW_set_in_anotherClause1273 = new BitSet(new long[]{0x0000A63000000400L});
    public static final BitSet FOLLOW_clause_in_anotherClause1281 = new BitSet(new long[]{0x0A00000000000002L});
    public static final BitSet FOLLOW_anotherClause_in_anotherClause1285 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_expression_in_clause1338 = new BitSet(new long[]{0x0000008000000102L});
    public static final BitSet FOLLOW_clauseID_in_clause1340 = new BitSet(new long[]{0x0000008000000002L});
    public static final BitSet FOLLOW_clauseScore_in_clause1343 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_scoreCommand_in_clauseScore1389 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_clauseScore1391 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_Ordinal_in_clauseScore1393 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_clauseScore1395 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_clauseIDCommand_in_clauseID1428 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_clauseID1430 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_clauseID1432 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_clauseID1434 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_47_in_groupedExpression1483 = new BitSet(new long[]{0x0000A63000000400L});
    public static final BitSet FOLLOW_or_expression_in_groupedExpression1485 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_groupedExpression1487 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_expression_in_or_expression1526 = new BitSet(new long[]{0x0200000000000002L});
    public static final BitSet FOLLOW_57_in_or_expression1529 = new BitSet(new long[]{0x0000A63000000400L});
    public static final BitSet FOLLOW_expression_in_or_expression1533 = new BitSet(new long[]{0x0200000000000002L});
    public static final BitSet FOLLOW_expression_definition_in_expression1579 = new BitSet(new long[]{0x0000A63000000402L});
    public static final BitSet FOLLOW_expression_definition_in_expression1584 = new BitSet(new long[]{0x0000A63000000402L});
    public static final BitSet FOLLOW_primary_in_expression_definition1625 = new BitSet(new long[]{0x0186000000000002L});
    public static final BitSet FOLLOW_occurs_in_expression_definition1627 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_groupedExpression_in_primary1682 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_QuotedStr_in_primary1710 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_VariableName_in_primary1738 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_tokenCommand_in_primary1766 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_regExCommand_in_primary1794 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_tableCommand_in_primary1822 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_compoundTableCommand_in_primary1850 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_TokenCmd_in_tokenCommand1910 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_TableCmd_in_tableCommand1971 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_tableCommand1973 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_tableCommand1975 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_tableCommand1977 = new BitSet(new long[]{0x0000000020000000L});
    public static final BitSet FOLLOW_OptionalOpt_in_tableCommand1979 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_tableCommand1981 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_TableCmd_in_tableCommand2011 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_tableCommand2013 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_tableCommand2015 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_tableCommand2017 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_CompoundTableCmd_in_compoundTableCommand2078 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_compoundTableCommand2080 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_compoundTableCommand2082 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2084 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_Ordinal_in_compoundTableCommand2088 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2090 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_Ordinal_in_compoundTableCommand2094 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2096 = new BitSet(new long[]{0x0000000020000000L});
    public static final BitSet FOLLOW_OptionalOpt_in_compoundTableCommand2098 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_compoundTableCommand2100 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_CompoundTableCmd_in_compoundTableCommand2122 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_compoundTableCommand2124 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_compoundTableCommand2126 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2128 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_Ordinal_in_compoundTableCommand2132 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2134 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_Ordinal_in_compoundTableCommand2138 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_compoundTableCommand2140 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_CompoundTableCmd_in_compoundTableCommand2168 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_compoundTableCommand2170 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_compoundTableCommand2172 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2174 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_Ordinal_in_compoundTableCommand2178 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2180 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_compoundTableCommand2182 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_CompoundTableCmd_in_compoundTableCommand2210 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_compoundTableCommand2212 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_compoundTableCommand2214 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2216 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_Ordinal_in_compoundTableCommand2220 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_compoundTableCommand2222 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_CompoundTableCmd_in_compoundTableCommand2250 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_compoundTableCommand2252 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_compoundTableCommand2254 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_compoundTableCommand2256 = new BitSet(new long[]{0x0000000020000000L});
    public static final BitSet FOLLOW_OptionalOpt_in_compoundTableCommand2258 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_compoundTableCommand2260 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_CompoundTableCmd_in_compoundTableCommand2288 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_compoundTableCommand2290 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_compoundTableCommand2292 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_compoundTableCommand2294 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_RegExCmd_in_regExCommand2353 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_regExCommand2355 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_regExCommand2357 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_regExCommand2359 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_RegExCmd_in_regExCommand2387 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_regExCommand2389 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_regExCommand2391 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_regExCommand2393 = new BitSet(new long[]{0x0000000000080000L});
    public static final BitSet FOLLOW_IgnoreCaseOpt_in_regExCommand2395 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_regExCommand2397 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_RegExCmd_in_regExCommand2425 = new BitSet(new long[]{0x0000800000000000L});
    public static final BitSet FOLLOW_47_in_regExCommand2427 = new BitSet(new long[]{0x0000001000000000L});
    public static final BitSet FOLLOW_QuotedStr_in_regExCommand2429 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_regExCommand2431 = new BitSet(new long[]{0x0000000002000000L});
    public static final BitSet FOLLOW_NoIgnoreCaseOpt_in_regExCommand2433 = new BitSet(new long[]{0x0001000000000000L});
    public static final BitSet FOLLOW_48_in_regExCommand2435 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_55_in_occurs2494 = new BitSet(new long[]{0x0080000000000000L});
    public static final BitSet FOLLOW_55_in_occurs2496 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_55_in_occurs2524 = new BitSet(new long[]{0x0004000000000000L});
    public static final BitSet FOLLOW_50_in_occurs2526 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_55_in_occurs2554 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_49_in_occurs2583 = new BitSet(new long[]{0x0080000000000000L});
    public static final BitSet FOLLOW_55_in_occurs2585 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_49_in_occurs2613 = new BitSet(new long[]{0x0004000000000000L});
    public static final BitSet FOLLOW_50_in_occurs2615 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_49_in_occurs2643 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_50_in_occurs2671 = new BitSet(new long[]{0x0080000000000000L});
    public static final BitSet FOLLOW_55_in_occurs2673 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_50_in_occurs2701 = new BitSet(new long[]{0x0004000000000000L});
    public static final BitSet FOLLOW_50_in_occurs2703 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_50_in_occurs2731 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_range_in_occurs2759 = new BitSet(new long[]{0x0080000000000000L});
    public static final BitSet FOLLOW_55_in_occurs2761 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_range_in_occurs2789 = new BitSet(new long[]{0x0004000000000000L});
    public static final BitSet FOLLOW_50_in_occurs2791 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_range_in_occurs2819 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ScoreCmd_in_scoreCommand2879 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ClauseIDCmd_in_clauseIDCommand2929 = new BitSet(new long[]{0x0000000000000002L});
    /**
     * The set after '{' covers the two tokens that can begin a range body, an Ordinal or a comma.
     */
    public static final BitSet FOLLOW_56_in_range2981 = new BitSet(new long[]{0x0008000040000000L});
    public static final BitSet FOLLOW_rangeParams_in_range2983 = new BitSet(new long[]{0x0400000000000000L});
    public static final BitSet FOLLOW_58_in_range2985 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_Ordinal_in_rangeParams3033 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_rangeParams3035 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_Ordinal_in_rangeParams3039 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_51_in_rangeParams3067 = new BitSet(new long[]{0x0000000040000000L});
    public static final BitSet FOLLOW_ordinalAsInt_in_rangeParams3071 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ordinalAsInt_in_rangeParams3101 = new BitSet(new long[]{0x0008000000000000L});
    public static final BitSet FOLLOW_51_in_rangeParams3103 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_ordinalAsInt_in_rangeParams3133 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_Ordinal_in_ordinalAsInt3194 = new BitSet(new long[]{0x0000000000000002L});

}
