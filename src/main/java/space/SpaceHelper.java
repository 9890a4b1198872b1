package space;

public class SpaceHelper {
}
