/*
 * An empty, package-private abstract class with no members, so it can only be extended inside
 * util.futures.
 */
package util.futures;

abstract class FuturesBase {
}
