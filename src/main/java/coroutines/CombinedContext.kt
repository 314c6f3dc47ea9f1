/*
 * Stores a coroutine context as an immutable left-leaning list. Each node holds one element, with
 * older elements in left, and the innermost left is a plain element. get walks from the newest
 * element toward the oldest. fold visits elements oldest-first. minusKey rebuilds only the nodes
 * above the removed element. Equality and hashing ignore element order, so two lists holding the
 * same elements compare equal.
 */
package coroutines

import kotlin.coroutines.*
import kotlin.coroutines.CoroutineContext.*
import java.io.Serializable

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Element.get returns the element itself when its key matches, so the loop stops at the newest
     * match; the last left is asked directly because it is not a CombinedContext.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Recursing into left before applying operation to this element gives oldest-first order, e.g.
     * [A, B] calls operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match in this node drops just this element and shares the untouched left as the
        // result.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed keeps identity, so callers can detect "no
            // change" with ===.
            newLeft === left -> this
            // When left shrinks to nothing, the lone element is returned rather than a node
            // wrapping an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Counting starts at 2 because the node itself and its non-combined innermost left are
        // both elements, e.g. Combined(C, Combined(B, A)) starts at 2, adds 1 for the inner node,
        // and returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is cast to Element, relying on the list always ending in a
                // single element.
                return contains(next as Element)
            }
        }
    }

    /**
     * Equal sizes plus every element of this being found in other means both hold the same set of
     * elements in any order.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * The recursion sums the element hashes, so the result does not depend on order and agrees
     * with equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * The fold starts with an empty accumulator, so no leading separator appears, e.g. "[A, B]".
     */
    override fun toString(): String = "[" +
            fold("") { acc, element ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            } + "]"
}
