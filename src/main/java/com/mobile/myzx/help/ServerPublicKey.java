/*
 * Holds one shared string constant, PUBLIC_KEY_STR, which other code reads statically; the class
 * declares no other field and no methods.
 */
package com.mobile.myzx.help;

public class ServerPublicKey {
    public static final String PUBLIC_KEY_STR = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhAgJ3GHA6sGstH229KqgoyiFlA2SZfqx3NokVpxRK1EYJBTT49vGsLlKhpNYhPIM65iGw2zYJRaN0D/M1FGgOfFeELy+kfBrAyB06EPHRmxwA6nso2xHDsxr/yPAssxuIROOZRqMBYtuDRfjzhHLWckuO0Ev3tRe7QRZihL4OU0F1ZDHGKj+9ONVYqIgEinkMpPmkYw9V2Y0cFR++rRe2RWW5E7CcZIK2VLYrHWP7A9jnW4Hiocit9P9iJbbtU/YB+hGQJ1fDqxWYM2Y5wZtbvOBtYSzS5EuloMccg6N373vZDRdc9rcFXL63JAYYGjVEptb4lccJbP4Qa7YQBGOoQIDAQAB";
}
