/*
 * Empty abstract base type with no members, so subclasses inherit nothing from it.
 */
package app.base;

public abstract class ServiceBase {
}
