/*
 * Creates bid tokens for header bidding and keeps them until they are used or expire. a(context,
 * builder, config) builds an ad request for the placement's format and gathers header-bidding ad
 * units from its placement formats. If any units exist, it registers a BidToken in map c, starts
 * the token's expiry, and writes the placement and token ID into the payload builder. c(id)
 * removes a token and stops its expiry; the expiry listener a_2 calls it and then destroys the
 * token's ad request.
 */
package io.bidmachine;

import android.content.Context;

import banner.BannerAdRequest;

import com.explorestack.protobuf.Any;
import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.adcom.Placement;

import ads.interstitial.InterstitialAdRequest;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import nativead.NativeAdRequest;

import rewarded.RewardedAdRequest;

import tokens.BidTokenMessage;

import transport.AdLogger;

public abstract class t1_2 {
    public static final BidMachineTrackingObject a = new BidMachineTrackingObject();
    /**
     * Per-format token settings; a format without an entry gets a default configuration built in
     * a(...).
     */
    public static final ConcurrentHashMap<AdFormat, TokenConfiguration> b = new ConcurrentHashMap<>();
    /**
     * Live tokens keyed by ID; within this class, entries leave only through c(id).
     */
    public static final ConcurrentHashMap<String, BidToken> c = new ConcurrentHashMap<>();

    public static void a(Context context, RequestTokenPayload.Builder builder, AdPlacementConfig adPlacementConfig) {
        try {
            AdFormat adFormat = adPlacementConfig.getAdFormat();
            AdRequest.AdRequestBuilderImpl adRequestBuilderImpl = null;
            if (adFormat instanceof AdFormat.Banner) {
                adRequestBuilderImpl = new BannerAdRequest.Builder(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Interstitial) {
                adRequestBuilderImpl = new InterstitialAdRequest.Builder(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Rewarded) {
                adRequestBuilderImpl = new RewardedAdRequest.Builder(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Native) {
                adRequestBuilderImpl = new NativeAdRequest.Builder(adPlacementConfig);
            }
            // Formats other than banner, interstitial, rewarded and native leave the request null,
            // and then the payload is not touched.
            AdRequest adRequest = adRequestBuilderImpl == null ? null : adRequestBuilderImpl.build();
            if (adRequest != null) {
                NetworkRegistry.registerAndInitializeCoreNetworks(context);
                TokenConfiguration tokenConfiguration = null;
                AdFormat adFormat2 = adPlacementConfig.getAdFormat();
                if (adFormat2 != null) {
                    tokenConfiguration = b.get(adFormat2);
                }
                if (tokenConfiguration == null) {
                    // Used when no configuration is stored for this format; 300 is passed to the
                    // token as its expiration time.
                    tokenConfiguration = TokenConfiguration.newBuilder().setExpirationTime(300).build();
                }

                HeaderBiddingPlacement.Builder builder2 = HeaderBiddingPlacement.newBuilder();
                List<Message.Builder> placementFormats = (List<Message.Builder>) adRequest.collectPlacementFormats(context, tokenConfiguration.getAdNetworksList(), null);
                // Only display and video placements are read for ext protos; other builders are
                // skipped.
                for (Message.Builder placementFormat2 : placementFormats) {
                    if (placementFormat2 instanceof Placement.DisplayPlacement.Builder) {
                        b(builder2, ((Placement.DisplayPlacement.Builder) placementFormat2).getExtProtoList());
                    } else if (placementFormat2 instanceof Placement.VideoPlacement.Builder) {
                        b(builder2, ((Placement.VideoPlacement.Builder) placementFormat2).getExtProtoList());
                    }
                }

                // A token is issued only if at least one ad unit was collected; otherwise the
                // payload stays unchanged.
                if (!builder2.getAdUnitsList().isEmpty()) {
                    BidToken bidToken = new BidToken(adRequest, tokenConfiguration.getExpirationTime(), new a_2());
                    c.put(bidToken.getId(), bidToken);
                    // Expiry starts after the put, so the expiry listener always finds the token
                    // in the map to remove.
                    bidToken.startExpiration();
                    builder.getPlacementBuilder().setHbPlacement(builder2);
                    builder.setTokenHashValue(bidToken.getId());
                    AdLogger.log("BidTokenManager", new BidTokenMessage(bidToken, 1));
                }
            }
        } catch (Throwable e) {
            // On any error, the token ID currently held by the payload builder is removed from the
            // map and its expiry stopped, if that ID is registered.
            c(builder.getTokenHashValue());
        }
    }

    /**
     * Unpacks each Any as a HeaderBiddingPlacement and appends its ad units. An entry of another
     * type, or one that fails to parse, is skipped on its own, so one bad entry doesn't drop the
     * others.
     */
    public static void b(HeaderBiddingPlacement.Builder builder, List<Any> list) {
        for (Any item : list) {
            try {
                builder.addAllAdUnits(item.unpack(HeaderBiddingPlacement.class).getAdUnitsList());
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns the removed token, or null if the ID is unknown or was already removed; a second
     * call for the same ID therefore does nothing.
     */
    public static BidToken c(String tokenId) {
        BidToken bidToken = c.remove(tokenId);
        if (bidToken != null) {
            bidToken.stopExpiration();
        }
        return bidToken;
    }

    public static final class a_2 implements ExpirationListener {
        @Override
        public final void onExpired(Object obj) {
            BidToken bidToken = (BidToken) obj;
            AdLogger.log("BidTokenManager", new s1_2(bidToken));
            t1_2.c(bidToken.getId());
            bidToken.destroyAdRequest();
        }
    }
}
