package feedback;

public class FeedbackHelper {
}
