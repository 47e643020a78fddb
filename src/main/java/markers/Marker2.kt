package markers

/**
 * Marks the memberless tag interfaces in the tags package.
 */
@Target(AnnotationTarget.CLASS)
annotation class Marker2
