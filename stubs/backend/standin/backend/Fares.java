/*
 * Stand-in for the dispatch backend (test scope only): distances, durations and fares. Distance is
 * the great-circle length between the points the app sent, driving at 30 km/h; a fare is the
 * vehicle type's base + per km + per minute, at least its minimum (or an hourly package's price),
 * plus extra services' fees, less a promo, plus tip.
 */
package standin.backend;

import org.json.JSONObject;

import static standin.backend.Json.obj;

final class Fares {
    static final double KMH = 30;

    private Fares() { }

    /** Kilometres between two [lng, lat] points. */
    static double km(double[] a, double[] b) {
        if (a == null || b == null) return 0;
        double r = Math.PI / 180, dLat = (b[1] - a[1]) * r, dLng = (b[0] - a[0]) * r;
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a[1] * r) * Math.cos(b[1] * r) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static long seconds(double km) {
        return Math.round(km / KMH * 3600);
    }

    /** What a promo code takes off an amount: a percentage or a fixed value, at most the amount. */
    static double discount(double amount, JSONObject promo) {
        if (promo == null) return 0;
        double v = Json.num(promo, "value", 0);
        return Json.round(Math.min(amount, "Percent".equalsIgnoreCase(promo.optString("type")) ? amount * v / 100 : v));
    }

    /** The fare of a trip of km kilometres in a vehicle type, as the app's BookETA. */
    static JSONObject eta(JSONObject vehicleType, double km, String currencyISO, JSONObject promo, double tip) {
        return eta(vehicleType, km, currencyISO, promo, tip, null, 0);
    }

    /** The same, with an hourly package whose price stands for the distance fare, and extra services' fees. */
    static JSONObject eta(JSONObject vehicleType, double km, String currencyISO, JSONObject promo, double tip, JSONObject hourlyPackage, double services) {
        JSONObject f = vehicleType == null ? obj() : vehicleType.optJSONObject("fare");
        double minutes = seconds(km) / 60.0;
        double basic = hourlyPackage != null ? hourlyPackage.optDouble("value")
                : Json.round(f.optDouble("base", 0) + f.optDouble("perKm", 0) * km + f.optDouble("perMin", 0) * minutes);
        double min = hourlyPackage != null ? 0 : f.optDouble("min", 0);
        double subTotal = Math.max(basic, min) + services;
        double promoAmount = discount(subTotal, promo);
        double total = Json.round(subTotal - promoAmount + tip);
        return obj("vehicleType", vehicleType == null ? null : vehicleType.optString("ty"), "basicFare", basic,
                "minFare", min, "min", basic < min, "subTotal", Json.round(subTotal), "promoAmount", promoAmount,
                "promoCode", promo == null ? null : promo.optString("promotionCode"), "tip", tip, "etaFare", total,
                "unroundedTotalAmt", total, "currencyISO", currencyISO,
                "typeRate", vehicleType == null ? 0 : vehicleType.optInt("typeRate"), "normalFare", true,
                "tax", 0, "techFee", 0, "tollFee", 0, "bookingFee", 0, "serviceFee", services, "otherFees", 0);
    }
}
