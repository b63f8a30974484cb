/*
 * Injection root that exposes the fully wired application object that main runs.
 */
package org.ixrato.launcher;

public interface IxratoComponent {

	Ixrato application();

}
