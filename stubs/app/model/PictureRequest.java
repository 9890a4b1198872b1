// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: a page's request to store a picture (type only).
package app.model;

public class PictureRequest {
}
