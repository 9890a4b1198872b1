package fancy.lib.similarphoto.service;

public class CleanPhotoRecycleBinJobIntentService {
}
