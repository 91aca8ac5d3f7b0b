package app.core

import java.util.NoSuchElementException

/**
 * Yields the ranges between regex matches, as split does. The last range runs to the end of the
 * input.
 */
class MatchIterator(val matcher: Regex): Iterator<IntRange2> {
    private companion object {
        private val INITIAL = -1
        private val DONE: Int = 0
        private val READY: Int = 1
    }

    private var state = INITIAL
    private var nextRange: IntRange2? = null

    /** The start position from which to search for the next match. */
    private var nextIndex: Int = 0

    /** The start index of the current subsequence. */
    private var nextStart: Int = 0

    /** The number of matches found. */
    private var matchCount: Int = 0

    init {
        // start index kept within the bounds of the input
        nextStart = RangeUtils.clamp(Regex.getStartIndex(matcher), 0, Regex.getInput(matcher).length)
        nextIndex = nextStart
    }

    private fun computeNext() {
        // A negative nextIndex means the final range has already been produced.
        if (nextIndex < 0) {
            state = DONE
            nextRange = null
            return
        }


        // Once the match limit is reached, the rest of the input becomes one final range. With
        // limit 2, splitting "a,b,c" on "," gives "a" and "b,c".
        if (Regex.getLimit(matcher) > 0 && ++matchCount >= Regex.getLimit(matcher)) {
            state = READY
            nextRange = IntRange2(nextStart, StringSearch.lastIndex(Regex.getInput(matcher)))
            nextIndex = -1
            return
        }

        // This can happen after an empty match at the end of the input.
        if (nextIndex > Regex.getInput(matcher).length) {
            state = READY
            nextRange = IntRange2(nextStart, StringSearch.lastIndex(Regex.getInput(matcher)))
            nextIndex = -1
            return
        }

        val match = Regex.getNextMatch(matcher).invoke(Regex.getInput(matcher), nextIndex) as Pair2<Int, Int>? ?: run {
            state = READY
            nextRange = IntRange2(nextStart, StringSearch.lastIndex(Regex.getInput(matcher)))
            nextIndex = -1
            return
        }
        val (index, length) = match
        // This is the text before the match. For "a,b" the first range is 0 until 1, and nextStart
        // becomes 2.
        nextRange = RangeUtils.exclusiveRange(nextStart, index)
        nextStart = index + length
        // Next search start is beyond next match. Advance by one more char, if the match was empty.
        nextIndex = nextStart + (if (length == 0) 1 else 0)

        state = READY
    }

    override fun hasNext(): Boolean {
        if (state == INITIAL)
            computeNext()
        return state == READY
    }

    override fun next(): IntRange2 {
        if (state == INITIAL)
            computeNext()

        if (state == DONE)
            throw NoSuchElementException()

        val result = nextRange as IntRange2

        // Resets the state so that the following hasNext or next computes a fresh range.
        state = INITIAL
        nextRange = null
        return result
    }
}
