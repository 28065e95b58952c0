/*
 * Implements PlayerView2 while declaring no members of its own.
 */
package mediacontrols

class PlayerViewStub : PlayerView2 {
}
