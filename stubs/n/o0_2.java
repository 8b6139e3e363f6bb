// Stand-in for the obfuscated non-null annotation that Pigeon.java uses (its library is served by
// no registry).
package n;

public @interface o0_2 {}
