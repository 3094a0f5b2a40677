// Stand-in for the game's trade offer: a base price and the special price difference.
package net.minecraft.world.item.trading;

public class MerchantOffer {
    private final int basePrice;
    private int specialPriceDiff;

    public MerchantOffer(int basePrice) { this.basePrice = basePrice; }
    public void addToSpecialPriceDiff(int add) { specialPriceDiff += add; }
    public int getPrice() { return basePrice + specialPriceDiff; }
}
