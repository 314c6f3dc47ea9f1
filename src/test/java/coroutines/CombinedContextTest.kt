/*
 * Tests CombinedContext lookup, fold, string form, key removal and equality on three elements.
 * El's key is a data class, so a new K with the same name finds the element; abc nests c over b
 * over a.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test

class CombinedContextTest {
    class El(val name: String) : AbstractCoroutineContextElement(K(name)) {
        data class K(val name: String) : CoroutineContext.Key<El>
        override fun toString() = name
    }
    private val a = El("a"); private val b = El("b"); private val c = El("c")
    private val abc = CombinedContext(c, CombinedContext(b, a))

    @Test fun getFoldToString() {
        assertSame(b, abc[El.K("b")])
        assertSame(a, abc[El.K("a")])
        assertNull(abc[El.K("x")])
        // fold and toString run from the innermost element outward: a, then b, then c.
        assertEquals("abc", abc.fold("") { acc, e -> acc + e })
        assertEquals("[a, b, c]", abc.toString())
    }

    @Test fun minusKey() {
        assertEquals(CombinedContext(b, a), abc.minusKey(El.K("c")))
        assertEquals(CombinedContext(c, a), abc.minusKey(El.K("b")))
        // An absent key returns the same instance; removing down to one element yields that
        // element, and removing all yields EmptyCoroutineContext.
        assertSame(abc, abc.minusKey(El.K("x")))
        assertSame(b, CombinedContext(b, a).minusKey(El.K("a")))
        assertSame(EmptyCoroutineContext, abc.minusKey(El.K("a")).minusKey(El.K("b")).minusKey(El.K("c")))
    }

    @Test fun equalsIgnoresOrder() {
        // Equality compares which elements are present, not how they are nested.
        assertEquals(abc, CombinedContext(a, CombinedContext(c, b)))
        assertEquals(abc.hashCode(), CombinedContext(a, CombinedContext(c, b)).hashCode())
        assertNotEquals(abc, CombinedContext(b, a))
        assertNotEquals(abc, CombinedContext(El("d"), CombinedContext(b, a)))
        assertNotEquals(abc, a)
    }
}
