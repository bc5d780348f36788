package da

import ca.c1_2
import ca.h0_2
import ca.h1_2
import fa.f_2
import fa.g_2

class a_2(
    @JvmField val a: c_2,
    @JvmField val b: c1_2
) : ca.k_2.a_2.a_3() {
    override fun a(context: ca.k_2, type: f_2): g_2 {
        // The r result is cast to h0_2; any other type throws ClassCastException.
        val result = a.r(type) as h0_2
        val projection = b.i(result, h1_2.INVARIANT)
        // Throws if a returns null.
        return a.a(projection)!!
    }
}
