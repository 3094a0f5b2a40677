// Stand-in for the game's villager: offers, and the price update when trading opens.
package net.minecraft.world.entity.npc.villager;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;

public class Villager extends LivingEntity {
    private final List<MerchantOffer> offers;

    public Villager(MerchantOffer... offers) { this.offers = List.of(offers); }
    public List<MerchantOffer> getOffers() { return offers; }
    public void startTrading(Player player) { updateSpecialPrices(player); }

    private void updateSpecialPrices(Player player) {}
}
