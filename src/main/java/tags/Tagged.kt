/*
 * Declares Tagged, an empty interface with no members, annotated with Marker2.
 */
package tags

import markers.Marker2

@Marker2
interface Tagged
