/*
 * Holds a flat set of string constants, each equal to its own name: the prefix FL followed by a
 * three-digit number, with gaps in the numbering.
 */
package com.norretix.pos

/**
 * These are const val members of an object, so callers can use them directly, including as
 * when-branch labels, when comparing codes held as strings.
 */
object Code {
    const val FL100 = "FL100"
    const val FL101 = "FL101"
    const val FL102 = "FL102"
    const val FL103 = "FL103"
    const val FL104 = "FL104"
    const val FL105 = "FL105"
    const val FL106 = "FL106"
    const val FL107 = "FL107"
    const val FL108 = "FL108"
    const val FL109 = "FL109"
    const val FL110 = "FL110"
    const val FL111 = "FL111"
    const val FL112 = "FL112"
    const val FL128 = "FL128"
    const val FL129 = "FL129"
    const val FL130 = "FL130"
    const val FL131 = "FL131"
    const val FL133 = "FL133"
    const val FL134 = "FL134"
    const val FL135 = "FL135"
    const val FL137 = "FL137"
    const val FL138 = "FL138"
    const val FL143 = "FL143"
    const val FL144 = "FL144"
    const val FL146 = "FL146"
    const val FL147 = "FL147"
    const val FL148 = "FL148"
    const val FL175 = "FL175"
    const val FL181 = "FL181"
    const val FL184 = "FL184"
    const val FL190 = "FL190"
    const val FL218 = "FL218"
}
