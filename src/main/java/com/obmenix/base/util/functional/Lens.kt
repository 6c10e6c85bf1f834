package com.obmenix.base.util.functional

class Lens<A, B>(
        /**
         * Read a field from an object
         */
        val get: (A) -> B,
        /**
         * Write to a field in an object
         */
        val set: (A, B) -> A
) {
    /**
     * Setting through the composition reads the inner B from a, updates its C, then writes that B
     * back into a.
     */
    fun <C> compose(l: Lens<B, C>): Lens<A, C> = Lens( { a -> l.get(this.get(a))}, {  a , c -> set(a, l.set(get(a), c)) } )
}
