package com.g1.component.openparser.matcher;

import com.g1.component.openparser.grammar.Tag;
import com.g1.component.openparser.matcher.helper.BuildInfo;
import com.g1.component.openparser.matcher.helper.OptimizedTag;
import com.g1.component.openparser.matcher.helper.PatternReference;
import com.g1.component.openparser.matcher.helper.interfaces.Clause;
import com.g1.component.openparser.matcher.helper.match.character.CharacterClause;
import com.g1.component.openparser.matcher.helper.match.word.WordClause;
import com.g1.component.openparser.matcher.helper.store.PatternStore;
import com.g1.component.openparser.matcher.interfaces.BuilderObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Builds the clause structure from a parsed grammar tree: one main clause per OR-separated group
 * of root children, with sub clauses and or lists created for nested tags that cannot be flattened
 * into their parent's clause.
 */
public class ClauseBuilder {

    private Mediator mediator;
    private BuilderObserver observer;

    private int clauseId = 0;
    private int tagPatternId = 0;
    private boolean optimize = true;
    private boolean dumpResults = false;

    public ClauseBuilder(Mediator mediator) {
        this.mediator = mediator;
    }

    // Factory method, creates a clause, either a word clause or a character clause
    private Clause newClause(Tokens.Matching matchType, Mediator mediator, int id, int defId,
                             PatternReference[] patternReferences, BuildInfo build, Clause.Type type,
                             PatternReference patRef) {

        Clause clause;

        if (matchType == Tokens.Matching.CHARACTER) {
            clause = new CharacterClause(mediator, id, defId, patternReferences, build, type, patRef);
        } else {
            clause = new WordClause(mediator, id, defId, patternReferences, build, type, patRef);
        }

        return clause;
    }

    // Assigns consecutive definition ids to the tag and all of its descendants (depth first)
    // and returns the next free id.

    public int makePatternDefIdsUnique(Tag tag, int id) {

        tag.getPattern().getGrammarContext().setDefId(id);
        id++;

        if (tag.hasChildren()) {
            for (Tag child : tag.getChildList()) {
                id = makePatternDefIdsUnique(child, id);
            }
        }

        return id;
    }

    public void processRoot(Tag root) {

        // Must run before any clause is built, since every clause and reference below takes its
        // parent id from these def ids.
        int defIdCounter = makePatternDefIdsUnique(root, 1);       // Assign each pattern node an ID that will be used to reference it
        observer = mediator.getBuilderObserver();               // observe the algo, use a debugger when needed

        // Sub clause ids count down from -100, so they cannot collide with the positive def ids
        // given out above.
        clauseId = -100;    // We assign negative numbers beginning -100 as temporary ids for sub clauses
        tagPatternId = 1000;   // Starting id for intermediate tag patterns

        double score = -1;

        List<Tag> tags = root.getChildList();

        ArrayList<PatternReference> patternReferences = new ArrayList<>();
        PatternStore patterns = mediator.getPatterns();
        BuildInfo build = new BuildInfo(Clause.Type.MAIN_CLAUSE);
        Stack<OptimizedTag> optimizedAncestorsStack = new Stack<>();
        int rootId = root.getPattern().getGrammarContext().getDefId();
        int parentId = -1;
        boolean newClause = true;

        observer.startPatterns();
        observer.tagReferenceProcessed(root.getPattern(), -1, 0);

        build.setMatchingMode(root.getTokenMatching());

        for (Tag child : tags) {

            // An OR child at root level closes the current main clause with the references
            // collected so far; the OR tag itself never becomes a reference.
            if (child.getPattern().getMatchCase() == PatternDefinition.MatchCase.OR) {
                mediator.getClauses().addMainClause(newClause(
                        root.getTokenMatching(), mediator, clauseId, parentId,
                        patternReferences.toArray(new PatternReference[0]), build, Clause.Type.MAIN_CLAUSE,
                        new PatternReference(clauseId, parentId, root.getPattern(), null, "")));

                // Reset per-clause state so the next group starts a new main clause with empty
                // references and zero token counts.
                clauseId--; // Next clause
                patternReferences.clear();
                build.setTokensMinMax(0, 0);
                newClause = true;
            } else {
                if (newClause) {
                    // The first non-OR child of each group takes the next free def id past the
                    // tree, so each main clause gets a parent id of its own.
                    observer.clauseProcessed(defIdCounter, (int) score, rootId);
                    parentId = defIdCounter++;
                    newClause = false;
                }

                // Each top-level child starts from the root's separator and matching mode, so
                // settings picked up by one child do not leak into the next.
                build.reset();  // Set build details from the 'root' pattern
                build.setSeperator(root.getPattern().getSeperator());
                build.setMatchingMode(root.getTokenMatching());

                processTag(optimizedAncestorsStack, parentId, child, patternReferences, patterns, "", build, score);
            }
        }

        // Once we are out of the loop, we know the last clause will be a main clause. With the
        // line below we add an AndList pattern which references the sub-clauses and/or terminal patterns
        // that make up the list of top level patterns that the pattern must satisfy in order to match

        // Since we need a min/max for the tag pattern and the min/max are blanked once an or clause
        // is processed we need to set them to 1,1 here as this is the root and default min/max is 1,1
        build.setQuantifierMinMax(1, 1);

        mediator.getClauses().addMainClause(newClause(
                root.getTokenMatching(), mediator, clauseId, parentId,
                patternReferences.toArray(new PatternReference[0]), build, Clause.Type.MAIN_CLAUSE,
                new PatternReference(clauseId, parentId, root.getPattern(), null, "")));

        clauseId--; // Next clause
        observer.endPatterns();

        if (dumpResults) {
            mediator.getClauses().dumpClauses();
        }
    }


    /**
     * Sends a tag to exactly one handler. The order matters: an OR split has to be found before
     * wrapping is tested, and a tag with children that needs no wrapping is flattened into the
     * current reference list.
     */
    private void processTag(Stack<OptimizedTag> optimizedAncestorStack, int parentId, Tag tag,
                            ArrayList<PatternReference> patternReferences, PatternStore patterns,
                            String outputField, BuildInfo build, double score) {

        // Important note: The ordering of the if statements below must remain unchanged

        List<Tag> children = tag.getChildList();
        int numChildren = 0;

        if (children != null) {
            numChildren = children.size();
        }

        build.extractDetails(tag.getPattern());

        // The semantics for what is or isn't an output field is decided by the 'isOutputField()' call.
        // The first output field found on the way down is kept for the descendants.

        if (outputField.length() == 0 && mediator.getOutputFields().isOutputField(tag.getFieldKey())) {
            outputField = tag.getFieldKey();
        }

        if (!optimize && numChildren == 1) {  // If child count is one then create a subclause
            processSingleChildTag(optimizedAncestorStack, parentId, tag,
                    patternReferences, patterns, outputField, build, score);
        } else if (containsOr(tag)) {
            addOrList(optimizedAncestorStack, parentId, tag,
                    patternReferences, patterns, outputField, build, score);
        } else if (subclauseWrappingIsRequired(tag)) {
            addSubclause(optimizedAncestorStack, parentId, tag,
                    patternReferences, patterns, outputField, build, score);
        } else if (children != null) {

            // Flattened branch: the tag adds no reference of its own, but it is pushed as an
            // optimized-out ancestor so its leaves can still relate back to it.
            score = calculateScore(score, tag.getPattern().getBaseScore());
            observer.tagReferenceProcessed(tag.getPattern(), (int) tag.getPattern().getBaseScore(), parentId);

            // Each child may change the quantifier in build, so the parent's values are saved and
            // restored before every child.
            int quantifierMin = build.getQuantifierMin();
            int quantifierMax = build.getQuantifierMax();
            PatternDefinition.Quantifier quantifier = build.getQuantifier();

            parentId = tag.getPattern().getGrammarContext().getDefId();

            optimizedAncestorStack.push(new OptimizedTag(parentId, tag.getPattern().getBaseScore()));

            for (Tag child : children) {
                build.setQuantifierMin(quantifierMin);
                build.setQuantifierMax(quantifierMax);
                build.setQuantifier(quantifier);
                processTag(optimizedAncestorStack, parentId, child,
                        patternReferences, patterns, outputField, build, score);
            }
            optimizedAncestorStack.pop();
        } else {
            processLeaf(optimizedAncestorStack, parentId, tag,
                    patternReferences, patterns, outputField, build, score);
        }
    }

    /**
     * Only used when optimize is false. The tag gets its own pattern, which links to the first
     * reference made from its single child.
     */
    private void processSingleChildTag(Stack<OptimizedTag> optimizedAncestorStack, int parentId, Tag tag,
                                       ArrayList<PatternReference> patternReferences, PatternStore patterns, String outputField,
                                       BuildInfo build, double score) {
        Tag child = tag.getChildList().get(0);

        // The child is processed into its own, initially empty list; the first reference added
        // to it is then linked to the pattern of the current tag.

        ArrayList<PatternReference> subclausePatternReferences = new ArrayList<>();
        Stack<OptimizedTag> optimizedSublistAncestorStack = new Stack<>();
        BuildInfo childBuild = new BuildInfo(Clause.Type.TAG_CHILD);

        childBuild.setMatchingMode(tag.getTokenMatching());
        // A separator on the tag wins; otherwise the caller's separator is passed down.
        childBuild.setSeperator(tag.getPattern().getSeperator() != null ? tag.getPattern().getSeperator() : build.getSeperator());

        score = calculateScore(score, tag.getPattern().getBaseScore());
        observer.tagReferenceProcessed(tag.getPattern(), (int) tag.getPattern().getBaseScore(), parentId);

        parentId = tag.getPattern().getGrammarContext().getDefId();
        optimizedSublistAncestorStack.push(new OptimizedTag(parentId, tag.getPattern().getBaseScore()));

        processTag(optimizedSublistAncestorStack, parentId, child, subclausePatternReferences,
                patterns, outputField, childBuild, score);

        optimizedSublistAncestorStack.pop();

        PatternDefinition pattern = tag.getPattern();
        pattern.setTagId(tagPatternId++);

        int observedId = pattern.getGrammarContext().getDefId();
        // When addPattern returns null nothing is recorded, and the child's references and token
        // counts are dropped.
        PatternReference ref = patterns.addPattern(mediator, pattern, observedId, outputField);

        if (ref != null) {
            // This assumes processing the child added at least one reference; an empty list would
            // throw here.
            pattern.setTagChildPatternRef(subclausePatternReferences.get(0));
            patternReferences.add(ref);
            // The child's token counts are scaled by this tag's quantifier before being added, so
            // quantifier 2..3 over 1..1 tokens gives 2..3.
            childBuild.setQuantifierMinMax(build.getQuantifierMin(), build.getQuantifierMax());
            childBuild.multipyTokensByQuantifiers();
            build.addTokenCounts(childBuild);
        }
    }

    // If the first referenced pattern has a negative score, the start score is set to 100 scaled
    // by the subsequent scores. Negative scores are effectivly ignored!

    private double calculateScore(double score, double baseScore) {
        double applyScore;

        if (score < 0.0) {
            if (baseScore < 0.0) {
                applyScore = 100;
            } else {
                applyScore = baseScore;
            }
        } else {
            if (baseScore < 0.0) {
                applyScore = score;
            } else {
                applyScore = (score * baseScore) / 100;
            }
        }

        return applyScore;
    }

    /**
     * Adds a terminal pattern reference. Without optimization, the leaf takes on the inherited
     * separator when it has none of its own.
     */
    private void processLeaf(Stack<OptimizedTag> optimizedAncestorStack, int parentId, Tag tag,
                             ArrayList<PatternReference> patternReferences,
                             PatternStore patterns, String outputField,
                             BuildInfo build, double score) {

        PatternDefinition pattern = tag.getPattern();    // Ignore the tag, we are never going to reference the tag object again
        PatternDefinition observedPattern = null;
        int observedId = pattern.getGrammarContext().getDefId();

        // The copy is taken before build changes the pattern, so the observer sees the definition
        // as written in the grammar.
        if (observer.isActive()) {
            observedPattern = pattern.duplicate();
        }

        if (optimize) {
            build.updateDetails(pattern);   // build based on the patern
        } else {
            if (pattern.getSeperator() == null) {
                pattern.setSeperator(build.getSeperator());
            }
            build.extractDetails(pattern);
        }

        PatternReference ref = patterns.addPattern(mediator, pattern, observedId, outputField);

        if (ref != null) {
            score = calculateScore(score, pattern.getBaseScore());
            observer.patternProcessed(ref.getRefId(), observedPattern, (int) pattern.getBaseScore(), parentId);

            ref.setScore(score);

            // Records the flattened ancestors, whose score and id would otherwise be lost because
            // they produce no reference.
            if (optimize && !optimizedAncestorStack.isEmpty()) {
                ref.setOptimizedOutAncestors(optimizedAncestorStack.toArray(
                        new OptimizedTag[optimizedAncestorStack.size()]));
            }

            patternReferences.add(ref);
            build.addQuantifierToTokensCount();     // the min and max token count the clause will satisfy, updated per pattern in the clause
        }
    }

    // Sometimes a reference to an intermediate pattern that references a subclause is required.
    // it isn't just ancesor relationships we care about.

    private void addSubclause(Stack<OptimizedTag> optimizedAncestorStack, int parentId,
                              Tag tag, ArrayList<PatternReference> patternReferences,
                              PatternStore patterns, String outputField,
                              BuildInfo build, double score) {

        ArrayList<PatternReference> subclausePatternReferences = new ArrayList<>();
        Stack<OptimizedTag> optimizedSublistAncestorStack = new Stack<>();

        BuildInfo subclauseBuild = new BuildInfo(Clause.Type.SUBCLAUSE);

        subclauseBuild.setMatchingMode(tag.getTokenMatching());
        subclauseBuild.setSeperator(build.getSeperator());

        score = calculateScore(score, tag.getPattern().getBaseScore());
        observer.tagReferenceProcessed(tag.getPattern(), (int) tag.getPattern().getBaseScore(), parentId);

        parentId = tag.getPattern().getGrammarContext().getDefId();

        for (Tag child : tag.getChildList()) {
            if (optimize) {
                subclauseBuild.setQuantifierMinMax(1, 1);    // Assumed 1, 1
            } else {
                subclauseBuild.setDefaultQuantifier();
                subclauseBuild.extractDetails(child.getPattern());
            }

            subclauseBuild.setSeperator(tag.getPattern().getSeperator() !=
                    null ? tag.getPattern().getSeperator() : build.getSeperator());

            // We ignore the parent tag quantifier and link to the parent tags child
            processTag(optimizedSublistAncestorStack, parentId, child,
                    subclausePatternReferences, patterns, outputField,
                    subclauseBuild, score);
        }

        createSubclause(optimizedAncestorStack, tag.getTokenMatching(), Clause.Type.SUBCLAUSE, parentId,
                patternReferences, subclausePatternReferences, patterns,
                outputField, build, subclauseBuild, score);
    }

    // Adds a placeholder pattern referencing a new subclause (or an or list) built from the
    // given subclause pattern references.

    private void createSubclause(Stack<OptimizedTag> optimizedAncestorStack, Tokens.Matching matching,
                                 Clause.Type type, int defId,
                                 ArrayList<PatternReference> patternReferences,
                                 ArrayList<PatternReference> subclausePatternReferences,
                                 PatternStore patterns, String outputField, BuildInfo build,
                                 BuildInfo subclauseBuild, double score) {
        PatternDefinition patternDefinition;

        if (type == Clause.Type.OR_LIST) {
            patternDefinition = PatternDefinition.createOrListPattern(clauseId);
        } else {
            patternDefinition = PatternDefinition.createSubclauseRefPattern(clauseId);
        }

        build.updateDetails(patternDefinition);

        // These patterns are just place holders
        // so the clause can reference the lower level clause

        PatternReference ref = patterns.addPattern(mediator, patternDefinition, defId, outputField);

        if (ref != null) {
            // An empty child list adds neither the placeholder reference nor a clause, even though
            // addPattern already stored the placeholder.
            if (subclausePatternReferences.size() > 0) {        // Make sure any subclauses are not empty

                ref.setScore(score);
                if (!optimizedAncestorStack.isEmpty()) {
                    ref.setOptimizedOutAncestors(optimizedAncestorStack.toArray(new OptimizedTag[optimizedAncestorStack.size()]));
                }

                patternReferences.add(ref);

                // The post-decrement hands clauseId to this clause and moves the counter on for
                // the next one.
                Clause subclause = newClause(matching, mediator, clauseId--, defId,
                        subclausePatternReferences.toArray(new PatternReference[0]),
                        subclauseBuild, type, ref);

                mediator.getClauses().addSubclause(subclause);

                // Merge the quantifiers and token counts into a single set which can be returned
                // to the caller.

                subclauseBuild.setQuantifierMinMax(build.getQuantifierMin(), build.getQuantifierMax());
                subclauseBuild.multipyTokensByQuantifiers();
                build.addTokenCounts(subclauseBuild);
            }
        }
    }

    // This works by passing a list of pointers back (ArrayList) to the lowest level 
    // patterns we are creating a subclause to match.

    private void addOrList(Stack<OptimizedTag> optimizedAncestorStack, int parentId, Tag tag,
                           ArrayList<PatternReference> patternReferences, PatternStore patterns,
                           String outputField, BuildInfo build, double score) {
        // State what will be in this or clause list

        ArrayList<PatternReference> orListPatternReferences = new ArrayList<>();
        ArrayList<PatternReference> orClausePatternReferences = new ArrayList<>();

        BuildInfo subclauseBuild = new BuildInfo(Clause.Type.SUBCLAUSE);
        BuildInfo orListBuild = new BuildInfo(Clause.Type.OR_LIST);
        Stack<OptimizedTag> optimizedSublistAncestorStack = new Stack<>();

        score = calculateScore(score, tag.getPattern().getBaseScore());
        observer.tagReferenceProcessed(tag.getPattern(), (int) tag.getPattern().getBaseScore(), parentId);

        subclauseBuild.setMatchingMode(tag.getTokenMatching());
        orListBuild.setMatchingMode(tag.getTokenMatching());
        subclauseBuild.setSeperator(build.getSeperator());
        orListBuild.setSeperator(build.getSeperator());

        parentId = tag.getPattern().getGrammarContext().getDefId();
        ArrayList<Tag> orClause = new ArrayList<>();

        for (Tag child : tag.getChildList()) {
            if (child.getPattern().getMatchCase() == PatternDefinition.MatchCase.OR) {
                orListBuild.setQuantifierMinMax(1, 1);

                // Assumes each OR is preceded by at least one non-OR child; an empty alternative
                // would throw at get(0).
                if (orClause.size() > 1 || hasMultipleDescendents(orClause.get(0))) {
                    for (Tag clauseItem : orClause) {
                        subclauseBuild.setQuantifierMinMax(1, 1);

                        // ANY keeps the matching mode already in effect rather than overriding it.
                        if (clauseItem.getTokenMatching() != Tokens.Matching.ANY) {  // match could still be pushed down so TAG match may be different
                            subclauseBuild.setMatchingMode(clauseItem.getTokenMatching());
                        }

                        processTag(optimizedSublistAncestorStack, parentId, clauseItem,
                                orClausePatternReferences, patterns, outputField,
                                subclauseBuild, score);
                    }
                    createSubclause(optimizedSublistAncestorStack, tag.getTokenMatching(), Clause.Type.SUBCLAUSE, parentId,
                            orListPatternReferences, orClausePatternReferences, patterns, outputField,
                            orListBuild, subclauseBuild, score);
                } else {
                    Tag clauseItem = orClause.get(0);

                    if (clauseItem.getTokenMatching() != Tokens.Matching.ANY) {
                        orListBuild.setMatchingMode(clauseItem.getTokenMatching());
                    }

                    processTag(optimizedSublistAncestorStack, parentId, clauseItem,
                            orListPatternReferences, patterns, outputField,
                            orListBuild, score);
                }

                orClause.clear();
                orClausePatternReferences.clear();
                subclauseBuild.setSeperator(build.getSeperator());
                // Token counts must be reset between alternatives, or one alternative's length
                // would be added into the next.
                subclauseBuild.setTokensMinMax(0, 0);       // Min and max token count reset
                // Quantifiers get set on each call

                observer.orProcessed(child.getPattern().getGrammarContext().getDefId(), (int) score, parentId);
            } else {
                orClause.add(child);
            }
        }

        // Handles the alternative after the last OR, which the loop never flushes; a trailing OR
        // leaves this list empty and get(0) throws.
        orListBuild.setQuantifierMinMax(1, 1);

        if (orClause.size() > 1 || hasMultipleDescendents(orClause.get(0))) {
            for (Tag clauseItem : orClause) {
                subclauseBuild.setQuantifierMinMax(1, 1);

                if (clauseItem.getTokenMatching() != Tokens.Matching.ANY) {  // match could still be pushed down so TAG match may be different
                    subclauseBuild.setMatchingMode(clauseItem.getTokenMatching());
                }

                processTag(optimizedSublistAncestorStack, parentId, clauseItem,
                        orClausePatternReferences, patterns, outputField,
                        subclauseBuild, score);
            }

            createSubclause(optimizedSublistAncestorStack, tag.getTokenMatching(), Clause.Type.SUBCLAUSE, parentId,
                    orListPatternReferences, orClausePatternReferences,
                    patterns, outputField, orListBuild, subclauseBuild, score);
        } else {
            Tag clauseItem = orClause.get(0);

            if (clauseItem.getTokenMatching() != Tokens.Matching.ANY) {
                orListBuild.setMatchingMode(clauseItem.getTokenMatching());
            }

            processTag(optimizedSublistAncestorStack, parentId, clauseItem,
                    orListPatternReferences, patterns, outputField,
                    orListBuild, score);
        }

        orListBuild.extractDetails(tag.getPattern());    // For max tokens and quantifers
        // The OR tag is pushed only around creating the or-list placeholder, so that reference
        // alone carries it as an ancestor.
        optimizedAncestorStack.push(new OptimizedTag(parentId, tag.getPattern().getBaseScore()));

        createSubclause(optimizedAncestorStack, tag.getTokenMatching(), Clause.Type.OR_LIST, parentId,
                patternReferences, orListPatternReferences, patterns, outputField,
                build, orListBuild, score);

        optimizedAncestorStack.pop();
    }

    /**
     * True if some node at or below this tag has more than one child. Only a chain of single
     * children is walked, so a leaf or a single-child chain gives false.
     */
    private boolean hasMultipleDescendents(Tag tag) {
        List<Tag> children = tag.getChildList();
        if (children == null) {
            return false;
        }

        if (children.size() > 1) {
            return true;
        } else {
            return hasMultipleDescendents(children.get(0));
        }
    }

    // Several sub-clauses may satisfy the current clause and the caller does not
    // have situational logic flow control or maintain states flags and therefore we need
    // to wrap a tag in to a sub clause.

    private boolean subclauseWrappingIsRequired(Tag tag) {
        PatternDefinition pattern = tag.getPattern();

        if (!optimize && tag.hasChildren() && tag.getChildList().size() > 1) {
            return true;
        } else if (pattern.getMinimumInstances() == 1 && pattern.getMaximumInstances() == 1 &&
                pattern.getQuantifier() == PatternDefinition.Quantifier.GREEDY) {
            // NOOP, no need to wrap we are happy with the default quantifier
        } else if (hasMultipleDescendents(tag)) {
            return true;
        } else if (onlyChildHasDifferentQuantifier(tag, pattern)) {
            return true;
        }

        return false;
    }

    /**
     * Follows the single-child chain down to its leaf and compares that leaf's quantifier with the
     * parent's; only the leaf counts.
     */
    private boolean onlyChildHasDifferentQuantifier(Tag tag, PatternDefinition parentPattern) {
        List<Tag> children = tag.getChildList();

        if (children == null) {
            PatternDefinition childPattern = tag.getPattern();
            if (parentPattern.getQuantifier() != childPattern.getQuantifier()) {
                return true;
            }
        } else {
            return onlyChildHasDifferentQuantifier(children.get(0), parentPattern);
        }
        return false;
    }
 
    // Returns true if any direct child of the tag is an OR separator.

    private boolean containsOr(Tag tag) {
        List<Tag> children = tag.getChildList();

        if (children == null) {
            return false;
        }

        for (Tag child : children) {
            if (child.getPattern().getMatchCase() == PatternDefinition.MatchCase.OR) {
                return true;
            }
        }
        return false;
    }
}
