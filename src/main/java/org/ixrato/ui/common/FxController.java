/*
 * Marker type for JavaFX controllers that the loader factory looks up and creates by class.
 */
package org.ixrato.ui.common;

public interface FxController {

}
