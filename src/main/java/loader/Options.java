/*
 * An empty options holder passed to ModelLoader methods. It carries no values.
 */
package loader;

public class Options {
}
