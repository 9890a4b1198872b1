// Stand-in for the BidMachine SDK's waterfall message (io.bidmachine.protobuf.Waterfall); the SDK is not part of this build.
package io.bidmachine.protobuf;

public final class Waterfall {

    private Waterfall() {
    }

    public static final class Result {

        private Result() {
        }

        public static final class AdUnit {
            private final String adUnitId;
            private final double price;
            private final String status;

            /**
             * Null strings stay null here, while protobuf-generated string getters never return
             * null.
             */
            public AdUnit(String adUnitId, double price, String status) {
                this.adUnitId = adUnitId;
                this.price = price;
                this.status = status;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
