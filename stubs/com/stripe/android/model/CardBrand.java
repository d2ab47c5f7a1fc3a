// Stand-in for Stripe's CardBrand (see com.stripe.android.Stripe): card brands by their numbers'
// leading digits, with the number and CVC lengths each takes. The stand-in carries no brand art, so
// the icon is 0 (no image).
package com.stripe.android.model;

public enum CardBrand {
    AmericanExpress("American Express", new String[]{"34", "37"}, new int[]{15}, 4),
    Discover("Discover", new String[]{"6011", "644", "645", "646", "647", "648", "649", "65"}, new int[]{16}, 3),
    JCB("JCB", new String[]{"35"}, new int[]{16}, 3),
    DinersClub("Diners Club", new String[]{"300", "301", "302", "303", "304", "305", "36", "38", "39"}, new int[]{14, 16}, 3),
    Visa("Visa", new String[]{"4"}, new int[]{13, 16, 19}, 3),
    MasterCard("Mastercard", new String[]{"51", "52", "53", "54", "55", "22", "23", "24", "25", "26", "27"}, new int[]{16}, 3),
    UnionPay("UnionPay", new String[]{"62"}, new int[]{16, 17, 18, 19}, 3),
    Unknown("Unknown", new String[0], new int[]{16}, 3);

    private final String displayName;
    private final String[] prefixes;
    private final int[] lengths;
    private final int cvcLength;

    CardBrand(String displayName, String[] prefixes, int[] lengths, int cvcLength) {
        this.displayName = displayName;
        this.prefixes = prefixes;
        this.lengths = lengths;
        this.cvcLength = cvcLength;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getIcon() {
        return 0;
    }

    public boolean matches(String digits) {
        for (String prefix : prefixes) {
            if (digits.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public boolean isValidLength(String digits) {
        for (int length : lengths) {
            if (digits.length() == length) {
                return true;
            }
        }
        return false;
    }

    public int getCvcLength() {
        return cvcLength;
    }
}
