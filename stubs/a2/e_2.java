// Stand-in for an obfuscated library type that only types AustriaActivity.extraState, which the
// app never sets or reads.
package a2;

public final class e_2 {
	private e_2() {
	}
}
