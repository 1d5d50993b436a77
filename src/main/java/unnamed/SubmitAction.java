package unnamed;

/**
 * Builds a new ChatMessage from the four text states and passes it to onSubmit.
 */
public final class SubmitAction implements l90 {
    public final n90 onSubmit;
    public final ChatMessage message;
    public final px0 firstText;
    public final px0 secondText;
    public final px0 thirdText;
    public final px0 fourthText;

    public SubmitAction(n90 onSubmit, ChatMessage message, px0 firstText, px0 secondText, px0 thirdText, px0 fourthText) {
        this.onSubmit = onSubmit;
        this.message = message;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final Object invoke() {
        // Each text goes through vp1.l0 before use. The id and extra are copied unchanged from the
        // original message.
        String first = vp1.l0((String)this.firstText.getValue()).toString();
        String second = vp1.l0((String)this.secondText.getValue()).toString();
        String third = vp1.l0((String)this.thirdText.getValue()).toString();
        String fourth = vp1.l0((String)this.fourthText.getValue()).toString();
        ChatMessage original = this.message;
        int id = original.id;
        String extra = original.extra;
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        ChatMessage updated = new ChatMessage(id, first, second, third, fourth, extra);
        this.onSubmit.invoke(updated);
        return hy1.a;
    }
}
